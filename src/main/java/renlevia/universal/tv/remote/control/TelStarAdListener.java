package renlevia.universal.tv.remote.control;

/**
 * Overrides onVideoEnd() only to call the superclass behavior unchanged.
 */
class TelStarAdListener extends com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks {
    final TelStarSTB telStar;

    TelStarAdListener(TelStarSTB telStarSTB) {
        this.telStar = telStarSTB;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
