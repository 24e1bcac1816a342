/*
 * Click handler that moves the AdFlipperScreen's viewFlipper to its next child on each click,
 * whichever view was clicked.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class AdFlipperNextListener implements View.OnClickListener {
    final AdFlipperScreen host;
    
    AdFlipperNextListener(final AdFlipperScreen host) {
        this.host = host;
    }
    
    @Override
    public void onClick(final View view) {
        this.host.viewFlipper.showNext();
    }
}
