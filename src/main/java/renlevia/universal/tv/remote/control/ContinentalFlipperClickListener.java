/*
 * Advances the owning Continental's viewFlipper to its next child each time the view this listener
 * is set on gets clicked.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class ContinentalFlipperClickListener implements View.OnClickListener {
    final Continental owner;

    ContinentalFlipperClickListener(Continental continental) {
        this.owner = continental;
    }

    @Override
    public void onClick(View view) {
        this.owner.viewFlipper.showNext();
    }
}
