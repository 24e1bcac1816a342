/*
 * Click handler that moves the host fragment's viewFlipper to its next child, wrapping to the
 * first after the last.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class FlipperNextClickListener3 implements View.OnClickListener {
    final RemoteControlFragment6 host;

    FlipperNextClickListener3(RemoteControlFragment6 host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.viewFlipper.showNext();
    }
}
