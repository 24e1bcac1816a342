package renlevia.universal.tv.remote.control;

import android.view.View;

class KendoClickListener implements View.OnClickListener {
    final Kendo this$0;
    
    KendoClickListener(Kendo khost) {
        this.this$0 = khost;
    }
    
    @Override
    public void onClick(View v) {
        // Every click on the bound view is forwarded to the Kendo host's showTriggerAd.
        this.this$0.showTriggerAd();
    }
}
