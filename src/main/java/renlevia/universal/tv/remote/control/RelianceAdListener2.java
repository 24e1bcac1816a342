/*
 * Video lifecycle callback holding a Reliance_STB reference; its one override, at video end, only
 * calls the inherited implementation.
 */
package renlevia.universal.tv.remote.control;

class RelianceAdListener2 extends com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks {
    final Reliance_STB stb;

    RelianceAdListener2(Reliance_STB stb2) {
        super();
        this.stb = stb2;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
