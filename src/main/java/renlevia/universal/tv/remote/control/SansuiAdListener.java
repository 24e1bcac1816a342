package renlevia.universal.tv.remote.control;

/**
 * Keeps the Sansui activity so onAdClosed() can ask it for a new interstitial.
 */
class SansuiAdListener extends com.google.android.gms.ads.AdListener {
    final Sansui sansui;

    SansuiAdListener(Sansui sansui) {
        this.sansui = sansui;
    }

    @Override
    public void onAdClosed() {
        this.sansui.loadTriggerAd();
    }
}
