package renlevia.universal.tv.remote.control;

/**
 * Keeps the Horizon_STB it was created with. The override of onVideoEnd() only defers to the superclass.
 */
class StbAdListener2 extends com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks {
    final Horizon_STB stb;
    StbAdListener2(Horizon_STB codes){
        stb = codes;
    }
    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
