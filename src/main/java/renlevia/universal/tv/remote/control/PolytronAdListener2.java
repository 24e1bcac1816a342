package renlevia.universal.tv.remote.control;

/**
 * Keeps its Polytron reference; onVideoEnd() does nothing beyond the superclass call.
 */
class PolytronAdListener2 extends com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks {
    final Polytron activity;

    PolytronAdListener2(Polytron polytron) {
        this.activity = polytron;
    }

    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
