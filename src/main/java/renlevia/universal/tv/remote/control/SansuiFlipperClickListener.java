/*
 * Any tap shows the next child of the Sansui screen's viewFlipper, wrapping around after the last
 * child.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class SansuiFlipperClickListener implements View.OnClickListener {
    final Sansui sansui;
    SansuiFlipperClickListener(Sansui sansui)
    {
        this.sansui=sansui;

    }
    @Override
    public void onClick(View view) {

        sansui.viewFlipper.showNext();
    }
}
