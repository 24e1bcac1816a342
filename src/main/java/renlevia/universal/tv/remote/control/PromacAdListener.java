/*
 * Ad listener for Promac that calls the activity's loadTriggerInterstitial() every time the ad is
 * closed.
 */
package renlevia.universal.tv.remote.control;

class PromacAdListener extends com.google.android.gms.ads.AdListener {
    final Promac activity;

    PromacAdListener(Promac promac) {
        this.activity = promac;
    }

    @Override
    public void onAdClosed() {
        this.activity.loadTriggerInterstitial();
    }
}
