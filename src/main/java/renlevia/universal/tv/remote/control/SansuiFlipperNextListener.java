/*
 * Moves the ViewFlipper of an IrRemoteFragment19 on to its next child each time the bound view is
 * clicked.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class SansuiFlipperNextListener implements View.OnClickListener {
    final IrRemoteFragment19 flipper;

    SansuiFlipperNextListener(IrRemoteFragment19 irRemoteFragment19) {
        this.flipper = irRemoteFragment19;
    }

    @Override
    public void onClick(View v) {
        // Past the last child, showNext() wraps back to the first.
        this.flipper.viewFlipper.showNext();
    }
}
