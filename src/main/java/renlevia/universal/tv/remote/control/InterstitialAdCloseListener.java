/*
 * Ad listener holding a Dell screen reference; its only override, the load-failure callback, has
 * an empty body.
 */
package renlevia.universal.tv.remote.control;

import com.google.android.gms.ads.AdListener;

class InterstitialAdCloseListener extends AdListener {
    final Dell owner;

    InterstitialAdCloseListener(Dell dell) {

        owner = dell;
    }

    @Override
    public void onAdFailedToLoad(int i) {
    }
}
