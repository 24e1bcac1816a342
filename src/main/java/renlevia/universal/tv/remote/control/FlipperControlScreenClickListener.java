/*
 * Click handler that advances the flipper of the RemoteControlFragment39 it was built with to the
 * next child, on any tap.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class FlipperControlScreenClickListener implements View.OnClickListener {
    final RemoteControlFragment39 screen;

    FlipperControlScreenClickListener(RemoteControlFragment39 screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        this.screen.flipper.showNext();
    }
}
