/*
 * Moves the Rubin screen's view flipper to its next child on each click, reading the field at
 * click time.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class RubinFlipperNextListener implements View.OnClickListener {
    final Rubin rubin;

    RubinFlipperNextListener(Rubin rubin) {
        this.rubin = rubin;
    }

    @Override
    public void onClick(View v) {
        this.rubin.viewFlipper.showNext();
    }
}
