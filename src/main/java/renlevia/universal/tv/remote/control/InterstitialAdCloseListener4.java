/*
 * Ad listener holding a UMC screen reference; its only override, the load-failure callback, has an
 * empty body.
 */
package renlevia.universal.tv.remote.control;

import com.google.android.gms.ads.AdListener;

class InterstitialAdCloseListener4 extends AdListener {
    final UMC owner;

    InterstitialAdCloseListener4(UMC owner) {

        this.owner = owner;
    }

    @Override
    public void onAdFailedToLoad(int i) {
    }
}
