/*
 * Holds a Humax reference and overrides only onAdFailedToLoad, so every other ad event keeps
 * AdListener's behaviour.
 */
package renlevia.universal.tv.remote.control;

import com.google.android.gms.ads.AdListener;

class HumaxAdListener2 extends AdListener {
    final Humax humax;

    HumaxAdListener2(Humax humax) {
        this.humax = humax;
    }

    /**
     * A failed load is ignored here and no retry is made.
     */
    @Override
    public void onAdFailedToLoad(int errorCode) {
    }
}
