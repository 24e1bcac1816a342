/*
 * Video lifecycle callback bound to a SeikiTV screen; its onVideoEnd override only calls the base
 * implementation.
 */
package renlevia.universal.tv.remote.control;

class SeikiAdListener2 extends com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks {

    final SeikiTV screen;

    SeikiAdListener2(SeikiTV screen) {
        this.screen = screen;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
