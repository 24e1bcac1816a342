package renlevia.universal.tv.remote.control;

/**
 * Holds the ChallengerTV activity; its onVideoEnd() only defers to the superclass.
 */
class ChallengerAdListener3 extends com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks {
    final ChallengerTV challengerTv;

    ChallengerAdListener3(ChallengerTV challengerTV) {
        this.challengerTv = challengerTV;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
