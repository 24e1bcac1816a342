/*
 * Each click advances the UMC screen's view flipper to its next child view.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class UmcFlipperNextClickListener implements View.OnClickListener {
    final UMC umc;

    UmcFlipperNextClickListener(UMC umc) {
        this.umc = umc;
    }

    @Override
    public void onClick(View v) {
        this.umc.viewFlipper.showNext();
    }
}
