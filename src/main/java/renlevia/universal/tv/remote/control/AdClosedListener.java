package renlevia.universal.tv.remote.control;

/**
 * Relays callback onAdClosed() to stb.loadTriggerAd() and holds no state.
 */
class AdClosedListener extends com.google.android.gms.ads.AdListener {

    final TelStarSTB stb;

    AdClosedListener( TelStarSTB stb )
    {
        this.stb = stb;
    }

    @Override
    public void onAdClosed() {

        stb.loadTriggerAd();

    }
}
