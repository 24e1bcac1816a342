/*
 * Advances TelStarSTB's viewFlipper to its next child each time the attached view is clicked.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class TelStarNextListener implements View.OnClickListener {

    final TelStarSTB host;

    TelStarNextListener(TelStarSTB host) {
        this.host = host;
    }

    public void onClick(View v) {
        this.host.viewFlipper.showNext();
    }
}
