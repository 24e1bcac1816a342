/*
 * Each click shows the next child of blaupunktTV's viewFlipper, wrapping back to the first child
 * after the last.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class BlaupunktFlipClickListener
        implements View.OnClickListener {
    final BlaupunktTV blaupunktTV;

    BlaupunktFlipClickListener(BlaupunktTV blaupunktTV) {
        this.blaupunktTV = blaupunktTV;
    }

    @Override
    public void onClick(View view) {
        blaupunktTV.viewFlipper.showNext();
    }
}
