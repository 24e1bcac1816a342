package renlevia.universal.tv.remote.control;

import android.view.View;

/**
 * Advances the FlipperRemote flipper. showNext wraps from the last child back to the first.
 */
class ViewFlipperNextListener implements View.OnClickListener{
    final FlipperRemote owner;

    ViewFlipperNextListener(FlipperRemote remote)
    {
        owner = remote;
    }

    @Override
    public void onClick(View view) {
        owner.viewFlipper.showNext();

    }
}
