/*
 * A click advances IrRemoteFragment13's ViewFlipper to its next child; ViewFlipper wraps from the
 * last child back to the first.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class IrRemoteFragment13ShowNextClickListener implements View.OnClickListener {
    final IrRemoteFragment13 fragment;

    IrRemoteFragment13ShowNextClickListener(IrRemoteFragment13 remotefragment13) {
        this.fragment = remotefragment13;
    }

    @Override
    public void onClick(View v) {
        this.fragment.viewFlipper.showNext();
    }
}
