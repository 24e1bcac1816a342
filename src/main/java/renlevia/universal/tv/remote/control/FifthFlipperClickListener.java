/*
 * Click handler that calls showNext on the viewFlipper field of the IrRemoteFragment2 it holds,
 * whatever view was clicked.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class FifthFlipperClickListener implements View.OnClickListener {
    final IrRemoteFragment2 screen;

    FifthFlipperClickListener(IrRemoteFragment2 screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        screen.viewFlipper.showNext();

    }
}
