/* Stand-in for the Facebook Audience Network SDK (obfuscated AdView): a plain view; a() (load) does nothing. */
package com.facebook.ads;

import android.content.Context;
import android.widget.RelativeLayout;

public class h_2 extends RelativeLayout {
    private c_2 listener;

    public h_2(Context context, String placementId, e_2 size) {
        super(context);
    }

    public void setAdListener(c_2 listener) {
        this.listener = listener;
    }

    public void a() {
    }
}
