package renlevia.universal.tv.remote.control;

/**
 * Passes the onAdClosed() callback on to the host's loadTriggerAd.
 */
class ISymphonyAdListener extends com.google.android.gms.ads.AdListener {
    final ISymphony host;

    ISymphonyAdListener(ISymphony iSymphony) {
        this.host = iSymphony;
    }

    @Override
    public void onAdClosed() {
        this.host.loadTriggerAd();
    }
}
