/*
 * Click handler that steps the IrRemoteFragment73 simple view flipper to its next child; from the
 * last child, ViewFlipper wraps back to the first.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class FlipNextClickListenerC implements View.OnClickListener {
    final IrRemoteFragment73 flipHostC;

    FlipNextClickListenerC(IrRemoteFragment73 owner) {
        flipHostC = owner;
    }

    @Override
    public void onClick(View view) {
        flipHostC.simpleViewFlipper.showNext();
    }
}
