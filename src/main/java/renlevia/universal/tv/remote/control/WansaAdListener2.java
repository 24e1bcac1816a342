/*
 * Video lifecycle callback holding a Wansa reference; when a video ends it only runs the base
 * implementation.
 */
package renlevia.universal.tv.remote.control;

class WansaAdListener2 extends com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks {
    final Wansa wansa;

    WansaAdListener2(Wansa wansa) {
        this.wansa = wansa;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
