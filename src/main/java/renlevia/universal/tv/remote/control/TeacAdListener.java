package renlevia.universal.tv.remote.control;

class TeacAdListener extends com.google.android.gms.ads.AdListener {
    final TeacTV _ctx;

    TeacAdListener(TeacTV ctx) {
        super();
        this._ctx = ctx;
    }

    /**
     * Forwards this ad callback to the screen's loadTriggerAd.
     */
    @Override
    public void onAdClosed() {
        this._ctx.loadTriggerAd();
    }
}
