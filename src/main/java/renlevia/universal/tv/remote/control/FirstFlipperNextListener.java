/*
 * Moves the IrRemoteFragment21's view flipper to its next page on each click, wrapping after the
 * last page; viewFlipper must be set first.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class FirstFlipperNextListener implements View.OnClickListener {

    final IrRemoteFragment21 screen1;

    FirstFlipperNextListener(IrRemoteFragment21 viewFlipperTV) {

        this.screen1 = viewFlipperTV;
    }

    @Override
    public void onClick(View v) {
        this.screen1.viewFlipper.showNext();
    }
}
