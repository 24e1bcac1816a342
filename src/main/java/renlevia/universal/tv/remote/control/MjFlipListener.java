/*
 * Click listener that moves the host RemoteControlFragment78's viewFlipper to its next child on
 * each click, wrapping to the first after the last.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class MjFlipListener implements View.OnClickListener {
    final RemoteControlFragment78 host;

    MjFlipListener(RemoteControlFragment78 remoteControlFragment78) {
        this.host = remoteControlFragment78;
    }

    @Override
    public void onClick(View view) {
        this.host.viewFlipper.showNext();
    }
}
