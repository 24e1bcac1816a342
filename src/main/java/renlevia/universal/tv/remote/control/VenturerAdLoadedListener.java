/*
 * Video lifecycle callback holding a VenturerTV screen. When a video ends, it only runs the base
 * implementation.
 */
package renlevia.universal.tv.remote.control;

class VenturerAdLoadedListener extends com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks {

    final VenturerTV tv;

    VenturerAdLoadedListener(final VenturerTV activity) {
        this.tv = activity;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
