package renlevia.universal.tv.remote.control;

class VestelAdListener extends com.google.android.gms.ads.AdListener {

    final VestelTV host;

    VestelAdListener(VestelTV host) {
        this.host = host;
    }

    /**
     * Relays the callback to the host's loadTriggerInterstitial and does nothing else.
     */
    @Override
    public void onAdClosed() {
        this.host.loadTriggerInterstitial();
    }
}
