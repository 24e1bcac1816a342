/*
 * Ad listener that asks the activity to refresh its ad each time the shown ad is closed.
 */
package renlevia.universal.tv.remote.control;

class AdRefreshListener extends com.google.android.gms.ads.AdListener {
    final BBK activity;

    AdRefreshListener(BBK activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.refreshAd();
    }
}
