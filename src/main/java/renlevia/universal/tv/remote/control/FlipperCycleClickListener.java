/*
 * Each click advances the viewFlipper held by a RemoteControlFragment87 by one child; with three
 * children, index 2 returns to 0.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class FlipperCycleClickListener implements View.OnClickListener {
    final RemoteControlFragment87 remote;

    FlipperCycleClickListener(RemoteControlFragment87 fragment) {
        this.remote = fragment;
    }

    @Override
    public void onClick(View view) {
        this.remote.viewFlipper.showNext();
    }
}
