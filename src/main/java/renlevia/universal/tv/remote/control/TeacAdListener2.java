/*
 * Video lifecycle callbacks that keep a TeacTV reference and pass the end of a video straight to
 * the default handling.
 */
package renlevia.universal.tv.remote.control;

class TeacAdListener2 extends com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks {
    final TeacTV tv;

    TeacAdListener2(TeacTV tv) {
        this.tv = tv;

    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
