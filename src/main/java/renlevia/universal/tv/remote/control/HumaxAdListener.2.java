package renlevia.universal.tv.remote.control;

import com.google.android.gms.ads.AdListener;

class HumaxAdListener extends AdListener {
    final Humax humax;

    HumaxAdListener(Humax humax) {
        this.humax = humax;
    }

    /**
     * A failed load is ignored here and no retry is made.
     */
    @Override
    public void onAdFailedToLoad(int errorCode) {
    }
}
