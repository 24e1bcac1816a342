/*
 * Keeps the MitsaiTV screen it was built for; only the video-end event is overridden, and since it
 * defers to the library's default, the end of the video changes nothing on that screen.
 */
package renlevia.universal.tv.remote.control;

/**
 * Video callbacks of the MitsaiTV app-install ad. The override only calls the superclass.
 */
class AppInstallAdListener extends com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks {

    final MitsaiTV activity;

    AppInstallAdListener(MitsaiTV mitsaitv) {
        activity = mitsaitv;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
