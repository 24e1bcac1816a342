/*
 * When the watched ad fails to load, the _GoToRemote screen's loadNativeAllPricesAd is called; the
 * error code is not used.
 */
package renlevia.universal.tv.remote.control;

import com.google.android.gms.ads.AdListener;

class GoToRemoteAdListener2 extends AdListener {
    final _GoToRemote activity;

    @Override
    public void onAdFailedToLoad(int i) {
        activity.loadNativeAllPricesAd();
    }

    GoToRemoteAdListener2(_GoToRemote gotoremote) {
        super();
        activity = gotoremote;
    }
}
