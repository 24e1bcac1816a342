/*
 * Video lifecycle callback that keeps a BekoTV activity reference; its onVideoEnd override only
 * defers to the superclass.
 */
package renlevia.universal.tv.remote.control;

class BekoTvAdListener extends com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks {

    final BekoTV activity;

    BekoTvAdListener(BekoTV activity) {
        this.activity = activity;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }

}
