/* Stand-in for the Facebook Audience Network SDK (AdView): a plain view; loadAd() does nothing. */
package com.facebook.ads;

import android.content.Context;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout {
    private AdListener listener;

    public AdView(Context context, String placementId, AdSize size) {
        super(context);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * The listener kept above is never called; the Audience Network view reports each load result
     * to it.
     */
    public void loadAd() {
    }
}
