package renlevia.universal.tv.remote.control;

/**
 * Keeps the Sansui activity so a() can ask it for a new interstitial.
 */
class SansuiAdListener extends com.google.android.gms.ads.b_2 {
    final Sansui sansui;

    SansuiAdListener(Sansui sansui) {
        this.sansui = sansui;
    }

    @Override
    public void a() {
        this.sansui.loadTriggerAd();
    }
}
