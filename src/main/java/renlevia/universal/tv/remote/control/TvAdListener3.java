package renlevia.universal.tv.remote.control;

/**
 * Keeps its KolinTV reference; a() does nothing beyond the superclass call.
 */
class TvAdListener3 extends com.google.android.gms.ads.l.a_2 {
    final KolinTV activity;

    TvAdListener3(KolinTV tv) {
        this.activity = tv;
    }

    public void a() {
        super.a();
    }
}
