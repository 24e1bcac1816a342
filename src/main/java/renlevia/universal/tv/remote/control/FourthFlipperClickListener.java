/*
 * Click handler that calls showNext on the viewFlipper field of the RemoteControlFragment2 it
 * holds, whatever view was clicked.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class FourthFlipperClickListener implements View.OnClickListener {
    final RemoteControlFragment2 screen;

    FourthFlipperClickListener(RemoteControlFragment2 screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        screen.viewFlipper.showNext();

    }
}
