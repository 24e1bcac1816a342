/*
 * Click handler that moves the viewFlipper of its IrRemoteFragment39 to the next child, ignoring
 * which view was clicked.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class FlipperKeypadScreenClickListener implements View.OnClickListener {
    final IrRemoteFragment39 screen;

    FlipperKeypadScreenClickListener(IrRemoteFragment39 screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        this.screen.viewFlipper.showNext();
    }
}
