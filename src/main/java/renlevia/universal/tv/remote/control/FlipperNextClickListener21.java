/*
 * Advances the host fragment's view flipper to its next child each time the attached view is
 * clicked.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class FlipperNextClickListener21 implements View.OnClickListener {
    FlipperNextClickListener21(RemoteControlFragment90 fragment) {
        this.host = fragment;
    }

    final RemoteControlFragment90 host;

    @Override public void onClick(View v) {
        host.viewFlipper.showNext();
    }
}
