/*
 * Video lifecycle callback holding a TataSKY_STB instance. Its onVideoEnd override only calls the
 * base implementation.
 */
package renlevia.universal.tv.remote.control;

class TataSkyAdListener extends com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks {
    final TataSKY_STB stb;

    TataSkyAdListener(TataSKY_STB stb) {
        this.stb = stb;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
