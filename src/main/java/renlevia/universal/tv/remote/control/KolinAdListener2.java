package renlevia.universal.tv.remote.control;

/**
 * The onAdFailedToLoad(int) callback has an empty body here, so it does nothing.
 */
class KolinAdListener2 extends com.google.android.gms.ads.AdListener {
    final KolinTV host;

    KolinAdListener2(KolinTV kolinTV) {
        this.host = kolinTV;
    }

    @Override
    public void onAdFailedToLoad(int i) {
    }
}
