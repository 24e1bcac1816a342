/*
 * Ad listener holding a Wansa reference; failed ad loads are ignored by an empty override.
 */
package renlevia.universal.tv.remote.control;

import com.google.android.gms.ads.AdListener;

class WansaAdListener3 extends AdListener {
    final Wansa wansa;

    WansaAdListener3(Wansa wansa) {
        this.wansa = wansa;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }
}
