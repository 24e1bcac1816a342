/*
 * Holds its activity but, when a video ends, only runs the base video lifecycle callback.
 */
package renlevia.universal.tv.remote.control;

class SingerAdListener extends com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks {
    final Singer singer;

    SingerAdListener(Singer singer) {
        this.singer = singer;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
