package renlevia.universal.tv.remote.control;

/**
 * Keeps its KolinTV reference; onVideoEnd() does nothing beyond the superclass call.
 */
class TvAdListener3 extends com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks {
    final KolinTV activity;

    TvAdListener3(KolinTV tv) {
        this.activity = tv;
    }

    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
