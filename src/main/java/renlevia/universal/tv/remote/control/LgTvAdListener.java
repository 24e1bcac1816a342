package renlevia.universal.tv.remote.control;

/**
 * a() only calls super, so it behaves exactly as if it were not overridden.
 */
class LgTvAdListener extends com.google.android.gms.ads.l.a_2 {
    final LG_TV activity;

    LgTvAdListener(LG_TV ltva) {
        activity = ltva;
    }

    @Override
    public void a() {
        super.a();
    }
}
