/*
 * Click listener that calls showNext on the IrRemoteFragment35 host's f1 field whenever the bound
 * view is clicked, keeping no other state.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class FlipperNextClickListenerTwo2 implements View.OnClickListener {
    final IrRemoteFragment35 this$0;
    
    FlipperNextClickListenerTwo2(final IrRemoteFragment35 this$0) {
        this.this$0 = this$0;
    }
    
    @Override
    public void onClick(final View view) {
        this.this$0.f1.showNext();
    }
}
