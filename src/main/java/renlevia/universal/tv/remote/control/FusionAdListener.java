package renlevia.universal.tv.remote.control;

class FusionAdListener extends com.google.android.gms.ads.AdListener {
    final NFusionSTB fusionSTB;

    FusionAdListener(NFusionSTB nfusionstb) {
        super();
        this.fusionSTB = nfusionstb;
    }

    @Override
    public void onAdClosed() {
        // Forwards this ad callback to the owning NFusionSTB's loadTriggerInterstitial.
        fusionSTB.loadTriggerInterstitial();
    }
}
