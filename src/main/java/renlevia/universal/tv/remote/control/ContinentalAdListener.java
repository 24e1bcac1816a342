package renlevia.universal.tv.remote.control;

/**
 * Keeps a reference to its owner, but onVideoEnd() only defers to the superclass.
 */
class ContinentalAdListener extends com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks {

    final Continental owner;

    ContinentalAdListener(Continental continental)
    {
        owner = continental;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
