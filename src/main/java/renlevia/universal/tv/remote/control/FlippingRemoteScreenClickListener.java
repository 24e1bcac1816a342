/*
 * Advances the screen's view flipper to its next child on every click of the view this listener is
 * attached to.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class FlippingRemoteScreenClickListener implements View.OnClickListener {
    final FlippingRemoteScreen flipper;

    FlippingRemoteScreenClickListener(FlippingRemoteScreen screen) {
        flipper = screen;
    }

    @Override
    public void onClick(View view) {
        this.flipper.viewFlipper.showNext();
    }
}
