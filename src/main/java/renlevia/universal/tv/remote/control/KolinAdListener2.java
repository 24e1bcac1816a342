package renlevia.universal.tv.remote.control;

/**
 * The a(int) callback has an empty body here, so it does nothing.
 */
class KolinAdListener2 extends com.google.android.gms.ads.b_2 {
    final KolinTV host;

    KolinAdListener2(KolinTV kolinTV) {
        this.host = kolinTV;
    }

    @Override
    public void a(int i) {
    }
}
