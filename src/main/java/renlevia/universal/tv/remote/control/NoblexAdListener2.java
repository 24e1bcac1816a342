/*
 * Video lifecycle callback for the host's ad whose video-end handling only defers to the base
 * class.
 */
package renlevia.universal.tv.remote.control;

class NoblexAdListener2 extends com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks {

    final Noblex host;

    NoblexAdListener2(Noblex host) {
        this.host = host;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
