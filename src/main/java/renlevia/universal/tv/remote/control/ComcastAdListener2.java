/*
 * Video lifecycle callback for the host's ad whose video-end handling only defers to the base
 * class.
 */
package renlevia.universal.tv.remote.control;

class ComcastAdListener2 extends com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks {

    final Comcast_STB host;

    ComcastAdListener2(Comcast_STB host) {
        this.host = host;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
