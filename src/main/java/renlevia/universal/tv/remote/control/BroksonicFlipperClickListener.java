/*
 * Click listener that moves the BroksonicTV host's viewFlipper on to its next child each time the
 * bound view is clicked.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class BroksonicFlipperClickListener implements View.OnClickListener {
    final BroksonicTV this$0;
    
    BroksonicFlipperClickListener(final BroksonicTV this$0) {
        this.this$0 = this$0;
    }
    
    @Override
    public void onClick(final View view) {
        this.this$0.viewFlipper.showNext();
    }
}
