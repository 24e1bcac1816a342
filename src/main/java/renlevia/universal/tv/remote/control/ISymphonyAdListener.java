package renlevia.universal.tv.remote.control;

/**
 * Passes the a() callback on to the host's loadTriggerAd.
 */
class ISymphonyAdListener extends com.google.android.gms.ads.b_2 {
    final ISymphony host;

    ISymphonyAdListener(ISymphony iSymphony) {
        this.host = iSymphony;
    }

    @Override
    public void a() {
        this.host.loadTriggerAd();
    }
}
