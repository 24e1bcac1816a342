package renlevia.universal.tv.remote.control;

/**
 * Holds the owning Orange_STB screen; onVideoEnd() only defers to the base class.
 */
class OrangeStbAdListener extends com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks {
    final Orange_STB orangeStb;

    OrangeStbAdListener(Orange_STB orangeStb) {
        super();
        this.orangeStb = orangeStb;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
