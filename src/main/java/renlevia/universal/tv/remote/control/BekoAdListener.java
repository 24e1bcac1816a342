/*
 * Listener that calls its BekoTV activity's loadtriggerInterstitialAd each time an ad is closed.
 */
package renlevia.universal.tv.remote.control;

class BekoAdListener extends com.google.android.gms.ads.AdListener {

    final BekoTV activity;

    BekoAdListener(BekoTV activity){
        this.activity = activity;
    }


    @Override
    public void onAdClosed() {
        activity.loadtriggerInterstitialAd();
    }




}
