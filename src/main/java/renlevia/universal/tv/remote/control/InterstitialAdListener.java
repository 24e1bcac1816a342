/*
 * Asks JensenTV_Models to load a new interstitial whenever one is closed, so a fresh ad starts
 * loading after each dismissal.
 */
package renlevia.universal.tv.remote.control;

class InterstitialAdListener extends com.google.android.gms.ads.AdListener {
    final JensenTV_Models activity;

    InterstitialAdListener(JensenTV_Models JensenTV_Models) {
        this.activity = JensenTV_Models;
    }

    @Override
    public void onAdClosed() {
        this.activity.loadInterstitialAd();
    }
}
