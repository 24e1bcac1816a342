/*
 * Holds the VivaxTV instance it is constructed with and, on video end, does only what the base
 * callback does.
 */
package renlevia.universal.tv.remote.control;

class AdCallbackListener extends com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks {

    final VivaxTV tv;

    AdCallbackListener(VivaxTV tv) {

        this.tv = tv;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
