package renlevia.universal.tv.remote.control;

import com.google.android.gms.ads.AdListener;

/**
 * Bound to one DenonTV; onAdClosed() asks it to load its second interstitial again.
 */
class DenonAdListener2 extends AdListener {
    final DenonTV denonTv;

    DenonAdListener2(DenonTV denonTv) {
        this.denonTv = denonTv;
    }

    @Override
    public void onAdClosed() {
        denonTv.loadSecondInterstitialAd();
    }
}
