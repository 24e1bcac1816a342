/*
 * Click listener that steps the MicromaxTV host's viewFlipper forward to its next child whenever
 * the bound view is clicked.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class MicromaxFlipperClickListener implements View.OnClickListener
{
    final MicromaxTV this$0;
    
    MicromaxFlipperClickListener(final MicromaxTV this$0) {
        this.this$0 = this$0;
    }
    
    @Override
    public void onClick(final View view) {
        this.this$0.viewFlipper.showNext();
    }
}
