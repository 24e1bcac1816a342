/*
 * Video lifecycle callback holding a BushTV; its only override, onVideoEnd, just calls the base
 * class.
 */
package renlevia.universal.tv.remote.control;

class BushTvVideoCallback extends com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks {
    BushTvVideoCallback(BushTV bushTv) {
        super();
        this.bushTv = bushTv;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }

    final BushTV bushTv;
}
