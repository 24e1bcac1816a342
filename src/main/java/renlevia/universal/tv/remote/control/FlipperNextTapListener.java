package renlevia.universal.tv.remote.control;

import android.view.View;

/**
 * Advances the IrRemoteFragment4 flipper. showNext wraps from the last child back to the first.
 */
class FlipperNextTapListener implements View.OnClickListener {
    final IrRemoteFragment4 owner;

    FlipperNextTapListener(IrRemoteFragment4 owner)
    {
        this.owner = owner;
    }
    @Override
    public void onClick(View view) {
        owner.viewFlipper.showNext();

    }
}
