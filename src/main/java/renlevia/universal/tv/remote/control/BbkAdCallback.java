/*
 * Video lifecycle callback held for a BBK screen; on video end it only runs the base class
 * behaviour.
 */
package renlevia.universal.tv.remote.control;

class BbkAdCallback extends com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks {
    final BBK bbk;

    BbkAdCallback(BBK bbk) {
        this.bbk = bbk;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
