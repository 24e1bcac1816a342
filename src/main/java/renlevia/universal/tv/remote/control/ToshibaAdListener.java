/*
 * Ad listener that forwards only the ad-closed callback to the held Toshiba2011_12 activity's
 * onAdEvent.
 */
package renlevia.universal.tv.remote.control;

class ToshibaAdListener extends com.google.android.gms.ads.AdListener {
    final Toshiba2011_12 activity;

    ToshibaAdListener(Toshiba2011_12 toshiba2011_12) {
        activity = toshiba2011_12;
    }

    @Override
    public void onAdClosed() {
        activity.onAdEvent();
    }
}
