package renlevia.universal.tv.remote.control;

import com.google.android.gms.ads.VideoController;

/**
 * Holds the Kendo activity but adds no behavior of its own to onVideoEnd().
 */
class VideoLifecycleAdapter extends VideoController.VideoLifecycleCallbacks {
    final Kendo activity;

    VideoLifecycleAdapter(Kendo activity) {

        this.activity = activity;
    }

    @Override
    public void onVideoEnd() {

        super.onVideoEnd();
    }
}
