package renlevia.universal.tv.remote.control;

class WansaAdListener extends com.google.android.gms.ads.AdListener {
    final Wansa wansa;

    WansaAdListener(Wansa wansa)
    {
        super();
        this.wansa = wansa;
    }

    /**
     * Only forwards to wansa.loadTriggerAd(); no other state changes here.
     */
    @Override
    public void onAdClosed() {
        wansa.loadTriggerAd();
    }
}
