/*
 * Advances the host's viewFlipper to its next child each time the attached view is clicked.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class BbkNextListener implements View.OnClickListener {

    final BBK host;

    BbkNextListener(BBK host) {
        this.host = host;
    }

    public void onClick(View v) {
        this.host.viewFlipper.showNext();
    }
}
