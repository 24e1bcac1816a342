package renlevia.universal.tv.remote.control;

/**
 * Ad listener bound to one NFusionSTB; onVideoEnd() adds nothing to the superclass behaviour.
 */
class NFusionAdListener extends com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks {

    final NFusionSTB stb;

    NFusionAdListener(NFusionSTB stb) {
        this.stb = stb;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
