/*
 * Each click on the attached view shows the next child of RemoteControlFragment80's viewFlipper,
 * which must already be assigned.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class RemoteControlFragment80NextListener implements View.OnClickListener {

    final RemoteControlFragment80 host;

    RemoteControlFragment80NextListener(RemoteControlFragment80 host) {
        this.host = host;
    }

    public void onClick(View v) {
        this.host.viewFlipper.showNext();
    }
}
