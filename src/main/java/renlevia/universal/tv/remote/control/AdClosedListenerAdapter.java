/*
 * Video lifecycle callback that keeps an activity reference; when playback ends it only runs the
 * library's default handling.
 */
package renlevia.universal.tv.remote.control;

class AdClosedListenerAdapter extends com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks {
    final Acer activity;

    AdClosedListenerAdapter(Acer acer) {
        activity = acer;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
