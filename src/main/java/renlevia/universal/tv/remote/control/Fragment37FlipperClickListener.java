/*
 * Click listener that advances the RemoteControlFragment37 host's viewFlipper to its next child
 * each time the bound view is clicked.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class Fragment37FlipperClickListener implements View.OnClickListener {
    final RemoteControlFragment37 this$0;
    
    Fragment37FlipperClickListener(final RemoteControlFragment37 this$0) {
        this.this$0 = this$0;
    }
    
    @Override
    public void onClick(final View view) {
        this.this$0.viewFlipper.showNext();
    }
}
