/*
 * Ad listener tied to a BroksonicTV screen that overrides only the load-failure callback and keeps
 * AdListener's defaults for every other event.
 */
package renlevia.universal.tv.remote.control;

import com.google.android.gms.ads.AdListener;

class BroksonicAdListener2 extends AdListener {
    final BroksonicTV tv;

    BroksonicAdListener2(BroksonicTV tv2) {
        super();
        this.tv = tv2;
    }

    // Load failures are ignored
    @Override
    public void onAdFailedToLoad(int errorCode) {
    }
}
