package renlevia.universal.tv.remote.control;

import android.view.View;

class FlipperButtonClickListener implements View.OnClickListener {
    final IrRemoteFragment10 owner;

    FlipperButtonClickListener(IrRemoteFragment10 owner) {
        this.owner = owner;

    }

    /**
     * Reads owner.viewFlipper at click time, so it must be set before the first tap.
     */
    @Override
    public void onClick(View v) {
        //Inside onClick() you tell the ViewFlipper which view to flip to.
        owner.viewFlipper.showNext();

    }
}
