/*
 * Holds its activity but, when a video ends, only runs the base video lifecycle callback.
 */
package renlevia.universal.tv.remote.control;

class OkiAdListener extends com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks {
    final OKI oki;

    OkiAdListener(OKI oki) {
        this.oki = oki;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
