/*
 * Advances the ASUS screen's view flipper to its next child each time the attached view is
 * clicked.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class AsusFlipperNextClickListener implements View.OnClickListener {

    final ASUS asus;

    AsusFlipperNextClickListener(final ASUS asus) {
        this.asus = asus;
    }

    @Override
    public void onClick(final View v) {
        asus.viewFlipper.showNext();
    }
}
