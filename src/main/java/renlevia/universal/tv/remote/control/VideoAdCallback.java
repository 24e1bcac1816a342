/*
 * Video lifecycle callback for a VideoCon screen; when the video ends, it only calls the base
 * callback's handling.
 */
package renlevia.universal.tv.remote.control;

class VideoAdCallback extends com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks {
    final VideoCon videoCon;

    VideoAdCallback(VideoCon owner) {
        super();
        videoCon = owner;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
