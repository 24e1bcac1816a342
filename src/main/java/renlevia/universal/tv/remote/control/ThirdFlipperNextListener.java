/*
 * Moves the fragment's view flipper to its next child on each click. It reads viewFlipper at click
 * time, so the fragment must have set it before any click.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class ThirdFlipperNextListener implements View.OnClickListener {
    final RemoteControlFragment58 fragment;

    ThirdFlipperNextListener(RemoteControlFragment58 remoteControlFragment58) {
        this.fragment = remoteControlFragment58;
    }

    @Override
    public void onClick(View v) {
        this.fragment.viewFlipper.showNext();
    }
}
