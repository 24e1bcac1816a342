/*
 * Click handler that moves the TipFlipperScreen's viewFlipper to its next child on each click,
 * whichever view was clicked.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class TipFlipperNextListener implements View.OnClickListener {
    final TipFlipperScreen host;
    
    TipFlipperNextListener(final TipFlipperScreen host) {
        this.host = host;
    }
    
    @Override
    public void onClick(final View view) {
        this.host.viewFlipper.showNext();
    }
}
