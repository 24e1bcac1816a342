/*
 * Click handler that moves the owning fragment's flipper to its next child; after the last child,
 * ViewFlipper wraps back to the first.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class FlipNextClickListener3 implements View.OnClickListener {
    final IrRemoteFragment71 flipOwner;

    FlipNextClickListener3(IrRemoteFragment71 owner) {
        flipOwner = owner;
    }

    @Override
    public void onClick(View view) {
        flipOwner.flipper.showNext();
    }
}
