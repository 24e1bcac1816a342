/*
 * Click handler that advances the owning IrRemoteFragment33's viewFlipper to its next child,
 * wrapping from the last child back to the first.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class ShowNextClickListener9 implements View.OnClickListener {
    final IrRemoteFragment33 owner;

    ShowNextClickListener9(IrRemoteFragment33 owner) {

        this.owner = owner;
    }

    @Override
    public void onClick(View v) {

        owner.viewFlipper.showNext();

    }
}
