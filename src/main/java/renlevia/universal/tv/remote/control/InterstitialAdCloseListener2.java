/*
 * Ad listener holding an Orange_STB screen reference; its only override, the load-failure
 * callback, has an empty body.
 */
package renlevia.universal.tv.remote.control;

import com.google.android.gms.ads.AdListener;

class InterstitialAdCloseListener2 extends AdListener {
    final Orange_STB owner;

    InterstitialAdCloseListener2(Orange_STB owner) {

        this.owner = owner;
    }

    @Override
    public void onAdFailedToLoad(int i) {
    }
}
