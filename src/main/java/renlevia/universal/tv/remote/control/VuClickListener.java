package renlevia.universal.tv.remote.control;

import android.view.View;

class VuClickListener implements View.OnClickListener
{
    final VU this$0;
    
    VuClickListener(final VU this$0) {
        this.this$0 = this$0;
    }
    
    @Override
    public void onClick(final View view) {
        // Every click on the bound view is forwarded to the VU host's showTriggerAd.
        this.this$0.showTriggerAd();
    }
}
