/*
 * A video lifecycle callback that keeps a reference to its host; its only override keeps the
 * default end-of-video behaviour.
 */
package renlevia.universal.tv.remote.control;

class CeleraAdListener2 extends com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks {
    final CeleraTV hostCeleraTv;

    CeleraAdListener2(CeleraTV host) {
        hostCeleraTv = host;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
