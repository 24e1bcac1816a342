package renlevia.universal.tv.remote.control;

/**
 * Keeps the Horizon_STB activity so onAdClosed() can ask it for a new interstitial.
 */
class HorizonAdListener extends com.google.android.gms.ads.AdListener {
    final Horizon_STB horizonStb;

    HorizonAdListener(Horizon_STB horizonSTB) {
        this.horizonStb = horizonSTB;
    }

    @Override
    public void onAdClosed() {
        this.horizonStb.loadTriggerAd();
    }
}
