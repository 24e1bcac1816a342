/*
 * Each click advances the Panasonic_TV screen's viewFlipper to its next child; which view was
 * clicked does not matter.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class PanasonicFlipperClickListener implements View.OnClickListener {
    final Panasonic_TV activity;

    PanasonicFlipperClickListener(Panasonic_TV panasonic_tv) {
        activity = panasonic_tv;
    }

    @Override
    public void onClick(View view) {
        activity.viewFlipper.showNext();
    }
}
