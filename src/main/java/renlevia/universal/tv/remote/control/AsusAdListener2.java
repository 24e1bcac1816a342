/*
 * Video lifecycle callback holding an ASUS reference whose video-end hook only runs the base
 * implementation.
 */
package renlevia.universal.tv.remote.control;

class AsusAdListener2 extends com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks {
    final ASUS asus;

    AsusAdListener2(ASUS asus) {
        this.asus = asus;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
