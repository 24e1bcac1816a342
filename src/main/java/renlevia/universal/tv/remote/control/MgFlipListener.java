/*
 * Click listener that moves the host RemoteControlFragment77's viewFlipper to its next child on
 * each click, wrapping to the first after the last.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class MgFlipListener implements View.OnClickListener {
    final RemoteControlFragment77 host;

    MgFlipListener(RemoteControlFragment77 remoteControlFragment77) {
        this.host = remoteControlFragment77;
    }

    @Override
    public void onClick(View view) {
        this.host.viewFlipper.showNext();
    }
}
