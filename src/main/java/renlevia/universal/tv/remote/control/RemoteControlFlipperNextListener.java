/*
 * Advances the ViewFlipper held by a RemoteControlFragment16 to its next child on each click.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class RemoteControlFlipperNextListener implements View.OnClickListener {
    final RemoteControlFragment16 fragment;

    RemoteControlFlipperNextListener(RemoteControlFragment16 remoteControlFragment16) {
        this.fragment = remoteControlFragment16;
    }

    @Override
    public void onClick(View v) {
        // showNext() wraps from the last child back to the first, so repeated taps cycle through
        // every child.
        this.fragment.viewFlipper.showNext();
    }
}
