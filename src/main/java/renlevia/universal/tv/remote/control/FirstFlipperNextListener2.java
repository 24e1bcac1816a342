/*
 * Moves the fragment's view flipper to its next child on each click. It reads viewFlipper at click
 * time, so the fragment must have set it before any click.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class FirstFlipperNextListener2 implements View.OnClickListener {
    final RemoteControlFragment56 fragment;

    FirstFlipperNextListener2(RemoteControlFragment56 remoteControlFragment56) {
        this.fragment = remoteControlFragment56;
    }

    @Override
    public void onClick(View v) {
        this.fragment.viewFlipper.showNext();
    }
}
