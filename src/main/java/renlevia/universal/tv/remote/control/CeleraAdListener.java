/*
 * Ad-event listener for CeleraTV; each time the ad is closed it calls the activity's
 * loadTriggerAd().
 */
package renlevia.universal.tv.remote.control;

class CeleraAdListener extends com.google.android.gms.ads.AdListener {
    final CeleraTV activity;

    CeleraAdListener(CeleraTV tv) {
        this.activity = tv;
    }

    @Override
    public void onAdClosed() {
        this.activity.loadTriggerAd();
    }
}
