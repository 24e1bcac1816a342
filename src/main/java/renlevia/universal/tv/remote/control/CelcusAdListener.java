package renlevia.universal.tv.remote.control;

/**
 * Passes the a() callback on to the host's loadTriggerAd.
 */
class CelcusAdListener extends com.google.android.gms.ads.b_2 {
    final CelcusTV host;

    CelcusAdListener(CelcusTV celcusTV) {
        this.host = celcusTV;
    }

    @Override
    public void a() {
        this.host.loadTriggerAd();
    }
}
