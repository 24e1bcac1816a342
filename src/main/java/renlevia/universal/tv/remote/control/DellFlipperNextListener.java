/*
 * Each click advances the Dell screen's view flipper to its next child, through the flipper's
 * showNext.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class DellFlipperNextListener implements View.OnClickListener {
    final Dell dell;

    DellFlipperNextListener(Dell dell) {
        this.dell = dell;
    }

    @Override
    public void onClick(View view) {
        this.dell.viewFlipper.showNext();
    }
}
