/*
 * Moves the fragment's view flipper to its next child on each click. It reads viewFlipper at click
 * time, so the fragment must have set it before any click.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class SecondFlipperNextListener2 implements View.OnClickListener {
    final RemoteControlFragment57 fragment;

    SecondFlipperNextListener2(RemoteControlFragment57 remoteControlFragment57) {
        this.fragment = remoteControlFragment57;
    }

    @Override
    public void onClick(View v) {
        this.fragment.viewFlipper.showNext();
    }
}
