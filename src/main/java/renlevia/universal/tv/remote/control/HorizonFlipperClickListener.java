/*
 * Any tap shows the next child of the Horizon_STB screen's viewFlipper, wrapping around after the
 * last child.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class HorizonFlipperClickListener implements View.OnClickListener {
    final Horizon_STB stb;
    HorizonFlipperClickListener(Horizon_STB horizon)
    {
        this.stb=horizon;

    }
    @Override
    public void onClick(View view) {
        stb.viewFlipper.showNext();
    }
}
