/*
 * Video lifecycle callback holding a Rubin reference; when a video ends it only runs the base
 * implementation.
 */
package renlevia.universal.tv.remote.control;

class RubinAdListener2 extends com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks {
    final Rubin rubin;

    RubinAdListener2(Rubin rubin) {
        this.rubin = rubin;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
