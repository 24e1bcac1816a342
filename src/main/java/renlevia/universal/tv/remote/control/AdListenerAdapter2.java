package renlevia.universal.tv.remote.control;

class AdListenerAdapter2 extends com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks {
    final ChallengerSTB activity;

     AdListenerAdapter2(ChallengerSTB activity) {
        this.activity = activity;
    }

    /**
     * Overrides onVideoEnd() only to call the superclass, so behaviour is unchanged.
     */
    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
