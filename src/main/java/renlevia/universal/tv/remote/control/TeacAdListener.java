package renlevia.universal.tv.remote.control;

class TeacAdListener extends com.google.android.gms.ads.b_2 {
    final TeacTV _ctx;

    TeacAdListener(TeacTV ctx) {
        super();
        this._ctx = ctx;
    }

    /**
     * Forwards this ad callback to the screen's loadTriggerAd.
     */
    @Override
    public void a() {
        this._ctx.loadTriggerAd();
    }
}
