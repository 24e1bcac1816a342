/*
 * Ad listener bound to the ISymphony screen; a failed load is ignored and no other event is
 * overridden.
 */
package renlevia.universal.tv.remote.control;

import com.google.android.gms.ads.AdListener;

class ISymphonyAdListener2 extends AdListener {
    final ISymphony activity;

    @Override
    public void onAdFailedToLoad(int i) {
    }

    ISymphonyAdListener2(ISymphony isymphony) {
        super();
        activity = isymphony;
    }
}
