/*
 * Click listener that advances the held fragment's irflipper to its next child on every tap,
 * whichever view was clicked.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class FlipperNextClickListener12 implements View.OnClickListener {
    final RemoteControlFragment52 remoteControlFragment;

    FlipperNextClickListener12(RemoteControlFragment52 fragment) {
        this.remoteControlFragment = fragment;
    }

    @Override
    public void onClick(View v) {
        remoteControlFragment.irflipper.showNext();
    }
}
