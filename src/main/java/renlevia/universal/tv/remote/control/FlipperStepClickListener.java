/*
 * Moves the IrRemoteFragment67's viewFlipper to its next child on every click, returning to the
 * first child after the last.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class FlipperStepClickListener implements View.OnClickListener {
    final IrRemoteFragment67 remote;

    FlipperStepClickListener(IrRemoteFragment67 fragment) {
        this.remote = fragment;
    }

    @Override
    public void onClick(View view) {
        this.remote.viewFlipper.showNext();
    }
}
