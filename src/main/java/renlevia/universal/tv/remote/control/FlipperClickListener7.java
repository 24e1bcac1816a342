/*
 * Click handler that advances the IrRemoteActivity view flipper one child per click; after its
 * last child, ViewFlipper wraps to the first.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class FlipperClickListener7 implements View.OnClickListener {
    final IrRemoteActivity flipperOwner;

    FlipperClickListener7(IrRemoteActivity owner) {
        flipperOwner = owner;
    }

    @Override
    public void onClick(View view) {
        flipperOwner.viewFlipper.showNext();
    }
}
