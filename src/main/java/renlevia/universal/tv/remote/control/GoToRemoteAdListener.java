package renlevia.universal.tv.remote.control;

/**
 * Overrides onVideoEnd() only to call the superclass behavior unchanged.
 */
class GoToRemoteAdListener extends com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks {
    final _GoToRemote remote;

   GoToRemoteAdListener(_GoToRemote _GoToRemote) {
        this.remote = _GoToRemote;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
