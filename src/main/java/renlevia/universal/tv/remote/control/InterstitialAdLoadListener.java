package renlevia.universal.tv.remote.control;

import com.google.android.gms.ads.AdListener;

/**
 * Relays the ad callback a to the Humax screen's loadTriggerInterstitial.
 */
class InterstitialAdLoadListener extends AdListener {
    final Humax owner;

    InterstitialAdLoadListener(Humax owner) {

        this.owner = owner;
    }

    @Override
    public void onAdClosed() {

        owner.loadTriggerInterstitial();
    }
}
