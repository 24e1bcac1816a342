/*
 * Click handler holding a RemoteControlFragment86; every click calls showNext() on its
 * viewFlipper, which cycles back to the first child after the last.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class FlipperTurnClickListener implements View.OnClickListener {
    final RemoteControlFragment86 remote;

    FlipperTurnClickListener(RemoteControlFragment86 fragment) {
        this.remote = fragment;
    }

    @Override
    public void onClick(View view) {
        this.remote.viewFlipper.showNext();
    }
}
