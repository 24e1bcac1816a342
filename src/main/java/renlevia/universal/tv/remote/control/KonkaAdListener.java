package renlevia.universal.tv.remote.control;

class KonkaAdListener extends com.google.android.gms.ads.AdListener {

    final KonkaTV host;

    KonkaAdListener(KonkaTV host) {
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
