/*
 * Click handler that moves the FlipperScreenA screen's view flipper to its next child, wrapping
 * from last to first.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class FlipperScreenAFlipperClickListener implements View.OnClickListener {
    final FlipperScreenA _ctx;

    FlipperScreenAFlipperClickListener(FlipperScreenA ctx) {
        this._ctx = ctx;
    }

    @Override
    public void onClick(View view1) {
        _ctx.viewFlipper.showNext();
    }
}
