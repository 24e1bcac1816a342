/*
 * Click handler that calls showNext on the viewFlipper field of the RemoteControlFragment it
 * holds, whatever view was clicked.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class FirstFlipperClickListener implements View.OnClickListener {

    final RemoteControlFragment screen;

    FirstFlipperClickListener(RemoteControlFragment screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        screen.viewFlipper.showNext();

    }
}
