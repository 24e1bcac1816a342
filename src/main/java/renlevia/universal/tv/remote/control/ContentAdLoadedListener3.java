/*
 * Video lifecycle callback bound to a KoganTV_42HVAA screen; at video end it only runs the base
 * implementation.
 */
package renlevia.universal.tv.remote.control;

class ContentAdLoadedListener3 extends com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks {

    final KoganTV_42HVAA screen;

    ContentAdLoadedListener3(final KoganTV_42HVAA activity) {
        this.screen = activity;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
