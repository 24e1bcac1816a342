/*
 * Holds the MitsaiTV activity and, on each click, calls showNext on its viewFlipper field, reading
 * the field at click time.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

/**
 * Flips the MitsaiTV screen's view flipper to its next page on every click.
 */
class ViewFlipperButtonListener implements View.OnClickListener {

    final MitsaiTV activity;

    ViewFlipperButtonListener(MitsaiTV mitsaitv) {
        activity = mitsaitv;
    }

    @Override
    public void onClick(View view) {
        // showNext wraps from the last child back to the first, so repeated clicks cycle through
        // the pages.
        activity.viewFlipper.showNext();
    }
}
