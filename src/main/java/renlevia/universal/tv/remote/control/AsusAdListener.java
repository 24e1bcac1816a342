package renlevia.universal.tv.remote.control;

class AsusAdListener extends com.google.android.gms.ads.AdListener {
    final ASUS asus;

    AsusAdListener(ASUS asus)
    {
        super();
        this.asus = asus;
    }

    /**
     * Only forwards to asus.loadTriggerAd(); no other state changes here.
     */
    @Override
    public void onAdClosed() {
        asus.loadTriggerAd();
    }
}
