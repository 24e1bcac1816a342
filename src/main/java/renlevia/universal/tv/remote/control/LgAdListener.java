/*
 * When the ad this listener watches is closed, control passes to the LG_TV activity's
 * handleAdEvent().
 */
package renlevia.universal.tv.remote.control;

class LgAdListener extends com.google.android.gms.ads.AdListener {
    final LG_TV activity;

    LgAdListener(LG_TV tv) {
        this.activity = tv;
    }

    @Override
    public void onAdClosed() {
        this.activity.handleAdEvent();
    }
}
