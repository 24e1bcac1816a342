/*
 * Click handler that calls showNext on the viewFlipper field of the IrRemoteFragment it holds,
 * whatever view was clicked.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class ThirdFlipperClickListener implements View.OnClickListener {
    final IrRemoteFragment screen;

    ThirdFlipperClickListener(IrRemoteFragment screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        screen.viewFlipper.showNext();

    }
}
