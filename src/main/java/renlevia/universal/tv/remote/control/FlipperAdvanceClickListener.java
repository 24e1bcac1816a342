/*
 * Click listener bound to a RemoteControlFragment85; each click moves that fragment's viewFlipper
 * to its next child, looping after the last.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class FlipperAdvanceClickListener implements View.OnClickListener {
    final RemoteControlFragment85 remote;

    FlipperAdvanceClickListener(RemoteControlFragment85 fragment) {
        this.remote = fragment;
    }

    @Override
    public void onClick(View view) {
        this.remote.viewFlipper.showNext();
    }
}
