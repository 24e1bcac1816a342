/*
 * Click listener that shows the next child of the owner fragment's viewFlipper, whichever view was
 * clicked.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class NextFlipListener2 implements View.OnClickListener {
    final RemoteControlFragment95 owner;

    NextFlipListener2(final RemoteControlFragment95 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(final View view) {
        this.owner.viewFlipper.showNext();
    }
}
