package renlevia.universal.tv.remote.control;

class FujitsuAdListener extends com.google.android.gms.ads.AdListener {

    final FujitsuTV host;

    FujitsuAdListener(FujitsuTV host) {
        this.host = host;
    }

    /**
     * Relays the callback to the host's loadTriggerAd and does nothing else.
     */
    @Override
    public void onAdClosed() {
        this.host.loadTriggerAd();
    }
}
