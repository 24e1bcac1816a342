package renlevia.universal.tv.remote.control;

import com.google.android.gms.ads.AdListener;

/**
 * Relays the ad callback a to the MicromaxTV screen's loadTriggerAd.
 */
class InterstitialAdLoadListener2 extends AdListener {
    final MicromaxTV owner;

    InterstitialAdLoadListener2(MicromaxTV owner) {

        this.owner = owner;
    }

    @Override
    public void onAdClosed() {

        owner.loadTriggerAd();
    }
}
