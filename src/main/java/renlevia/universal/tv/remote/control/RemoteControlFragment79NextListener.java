/*
 * Each click on the attached view shows the next child of RemoteControlFragment79's viewFlipper,
 * which must already be assigned.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class RemoteControlFragment79NextListener implements View.OnClickListener {

    final RemoteControlFragment79 host;

    RemoteControlFragment79NextListener(RemoteControlFragment79 host) {
        this.host = host;
    }

    public void onClick(View v) {
        this.host.viewFlipper.showNext();
    }
}
