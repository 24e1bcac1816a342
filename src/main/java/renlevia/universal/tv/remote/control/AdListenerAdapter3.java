/*
 * Video lifecycle callback built with a SabaTV activity; when a video ends it only calls the
 * superclass.
 */
package renlevia.universal.tv.remote.control;

class AdListenerAdapter3 extends com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks {
    private final SabaTV tvActivity;

    AdListenerAdapter3(SabaTV sabaTV) {
        this.tvActivity = sabaTV;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }


}
