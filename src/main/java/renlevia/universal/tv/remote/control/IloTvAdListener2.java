/*
 * Video lifecycle callback built with an ILO_TV activity; when a video ends it only runs the base
 * class handling.
 */
package renlevia.universal.tv.remote.control;

class IloTvAdListener2 extends com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks {

    final ILO_TV activity;

    IloTvAdListener2(ILO_TV activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
