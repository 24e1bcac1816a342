/*
 * Click listener for RemoteControlFragment81; every click advances that fragment's view flipper by
 * one child view.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class FlipperNextClickListener23 implements View.OnClickListener {
    final RemoteControlFragment81 host;

    FlipperNextClickListener23(RemoteControlFragment81 host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        host.viewFlipper.showNext();
    }
}
