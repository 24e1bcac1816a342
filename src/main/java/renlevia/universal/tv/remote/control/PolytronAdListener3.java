package renlevia.universal.tv.remote.control;

/**
 * The onAdFailedToLoad(int) callback has an empty body here, so it does nothing.
 */
class PolytronAdListener3 extends com.google.android.gms.ads.AdListener {
    final Polytron host;

    PolytronAdListener3(Polytron polytron) {
        this.host = polytron;
    }

    @Override
    public void onAdFailedToLoad(int i) {
    }
}
