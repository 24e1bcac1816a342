/*
 * Moves the fragment's view flipper to its next child on each click. It reads viewFlipper at click
 * time, so the fragment must have set it before any click.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class FifthFlipperNextListener implements View.OnClickListener {
    final RemoteTabOneFragment fragment;

    FifthFlipperNextListener(RemoteTabOneFragment remoteControlFragment59) {
        this.fragment = remoteControlFragment59;
    }

    @Override
    public void onClick(View v) {
        this.fragment.viewFlipper.showNext();
    }
}
