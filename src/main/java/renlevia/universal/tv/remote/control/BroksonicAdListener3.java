package renlevia.universal.tv.remote.control;

import com.google.android.gms.ads.AdListener;

/**
 * Bound to one BroksonicTV; onAdClosed() asks it to load the trigger interstitial again.
 */
class BroksonicAdListener3 extends AdListener {
    final BroksonicTV broksonicTv;

    BroksonicAdListener3(BroksonicTV broksonicTv) {
        this.broksonicTv = broksonicTv;
    }

    @Override
    public void onAdClosed() {
        broksonicTv.loadTriggerAd();
    }
}
