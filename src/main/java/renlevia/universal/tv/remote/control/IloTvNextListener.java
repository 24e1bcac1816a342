/*
 * Click handler that moves the ILO_TV screen's viewFlipper to its next child on each click.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class IloTvNextListener implements View.OnClickListener {
    final ILO_TV tv;
    
    IloTvNextListener(final ILO_TV tv) {
        this.tv = tv;
    }
    
    @Override
    public void onClick(final View view) {
        this.tv.viewFlipper.showNext();
    }
}
