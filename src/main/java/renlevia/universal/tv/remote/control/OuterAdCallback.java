package renlevia.universal.tv.remote.control;

/**
 * Holds the Nikai instance it was built for; onVideoEnd() only defers to the superclass.
 */
class OuterAdCallback extends com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks {
    final Nikai host;

    OuterAdCallback(Nikai nikai) {
        super();
        host = nikai;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
