package renlevia.universal.tv.remote.control;

/**
 * Relays callback a() to stb.loadTriggerAd() and holds no state.
 */
class AdClosedListener extends com.google.android.gms.ads.b_2 {

    final TelStarSTB stb;

    AdClosedListener( TelStarSTB stb )
    {
        this.stb = stb;
    }

    @Override
    public void a() {

        stb.loadTriggerAd();

    }
}
