package renlevia.universal.tv.remote.control;

import android.view.View;

/**
 * Advances the PagedRemote flipper. showNext wraps from the last child back to the first.
 */
class FlipperNextTapListener implements View.OnClickListener {
    final PagedRemote owner;

    FlipperNextTapListener(PagedRemote owner)
    {
        this.owner = owner;
    }
    @Override
    public void onClick(View view) {
        owner.viewFlipper.showNext();

    }
}
