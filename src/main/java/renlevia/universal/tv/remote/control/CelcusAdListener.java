package renlevia.universal.tv.remote.control;

/**
 * Passes the onAdClosed() callback on to the host's loadTriggerAd.
 */
class CelcusAdListener extends com.google.android.gms.ads.AdListener {
    final CelcusTV host;

    CelcusAdListener(CelcusTV celcusTV) {
        this.host = celcusTV;
    }

    @Override
    public void onAdClosed() {
        this.host.loadTriggerAd();
    }
}
