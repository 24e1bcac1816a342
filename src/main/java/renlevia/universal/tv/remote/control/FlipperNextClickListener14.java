/*
 * Advances the view flipper owned by a RemoteControlFragment55 to its next child whenever the
 * attached view is clicked.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class FlipperNextClickListener14 implements View.OnClickListener {


    final RemoteControlFragment55 flipperFragment;

    FlipperNextClickListener14(final RemoteControlFragment55 flipperFragment) {
        this.flipperFragment = flipperFragment;
    }

    @Override
    public void onClick(View v) {
        flipperFragment.viewFlipper.showNext();
    }
}
