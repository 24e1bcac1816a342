/*
 * Click handler that advances the owning IrRemoteFragment31's viewFlipper to its next child,
 * wrapping from the last child back to the first.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class ShowNextClickListener implements View.OnClickListener {
    final IrRemoteFragment31 owner;

    ShowNextClickListener(IrRemoteFragment31 owner) {

        this.owner = owner;
    }

    @Override
    public void onClick(View v) {

        owner.viewFlipper.showNext();

    }
}
