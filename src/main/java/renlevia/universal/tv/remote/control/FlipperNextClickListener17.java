/*
 * Advances the held fragment's viewFlipper to its next child on each click, reading the field
 * directly rather than through a method.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class FlipperNextClickListener17 implements View.OnClickListener
{
    final RemoteControlFragment71 flipperScreen;
    FlipperNextClickListener17(RemoteControlFragment71 flipperScreen) {
        this.flipperScreen = flipperScreen;
    }

    @Override
    public void onClick(View v) {
        flipperScreen.viewFlipper.showNext();
    }
}
