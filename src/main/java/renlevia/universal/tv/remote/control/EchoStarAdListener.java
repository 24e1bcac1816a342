package renlevia.universal.tv.remote.control;

/**
 * Keeps a reference to its owner, but onVideoEnd() only defers to the superclass.
 */
class EchoStarAdListener extends com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks {

    final EchoStar owner;

    EchoStarAdListener(EchoStar echoStar)
    {
        owner = echoStar;
    }
    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
