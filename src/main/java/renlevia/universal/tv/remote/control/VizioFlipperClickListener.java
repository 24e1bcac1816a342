/*
 * Click listener that moves the Vizio host's viewFlipper to its next child each time the bound
 * view is clicked.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class VizioFlipperClickListener implements View.OnClickListener
{
    final Vizio this$0;
    
    VizioFlipperClickListener(final Vizio this$0) {
        this.this$0 = this$0;
    }
    
    @Override
    public void onClick(final View view) {
        this.this$0.viewFlipper.showNext();
    }
}
