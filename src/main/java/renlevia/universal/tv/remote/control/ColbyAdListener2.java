/*
 * Video lifecycle callback bound to a ColbyTV screen; when a video ends it only runs the base
 * behavior.
 */
package renlevia.universal.tv.remote.control;

class ColbyAdListener2 extends com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks {

    private final ColbyTV colbyTv;

    ColbyAdListener2(ColbyTV colbyTv) {
        this.colbyTv = colbyTv;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd ();
    }
}
