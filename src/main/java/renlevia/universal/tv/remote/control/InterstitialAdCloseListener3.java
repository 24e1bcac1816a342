/*
 * Ad listener holding a BlaupunktTV screen reference; its only override, the load-failure
 * callback, has an empty body.
 */
package renlevia.universal.tv.remote.control;

import com.google.android.gms.ads.AdListener;

class InterstitialAdCloseListener3 extends AdListener {
    final BlaupunktTV owner;

    InterstitialAdCloseListener3(BlaupunktTV owner) {

        this.owner = owner;
    }

    @Override
    public void onAdFailedToLoad(int i) {
    }
}
