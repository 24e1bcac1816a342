package renlevia.universal.tv.remote.control;

class AdLoadListener extends com.google.android.gms.ads.AdListener {
    final Symphonic symphonic;

    AdLoadListener(Symphonic symphonic) {
        this.symphonic = symphonic;
    }

    /**
     * Each call to a goes straight to symphonic.loadTriggerAd; nothing else happens here.
     */
    @Override
    public void onAdClosed() {
        symphonic.loadTriggerAd();
    }
}
