/*
 * Click handler that advances the owning IrRemoteFragment34's viewFlipper to its next child,
 * wrapping from the last child back to the first.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class ShowNextClickListener11 implements View.OnClickListener {
    final IrRemoteFragment34 owner;

    ShowNextClickListener11(IrRemoteFragment34 owner) {

        this.owner = owner;
    }

    @Override
    public void onClick(View v) {

        owner.viewFlipper.showNext();

    }
}
