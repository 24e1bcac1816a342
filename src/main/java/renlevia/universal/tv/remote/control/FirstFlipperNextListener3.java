/*
 * Forwards each click to showNext on the viewFlipper field of the IrRemoteFragment76 given at
 * construction, so every press moves that screen to its next child view.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class FirstFlipperNextListener3 implements View.OnClickListener{
    final IrRemoteFragment76 screen;

    FirstFlipperNextListener3(IrRemoteFragment76 screen) {
        this.screen = screen;
    }
    @Override
    public void onClick(View view) {
        screen.viewFlipper.showNext();
    }
}
