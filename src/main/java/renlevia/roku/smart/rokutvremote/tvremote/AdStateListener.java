package renlevia.roku.smart.rokutvremote.tvremote;

/**
 * Keeps the activity, but onVideoEnd() only defers to the parent class.
 */
class AdStateListener extends com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks {
    final MainActivity_Roku activity;

    AdStateListener(MainActivity_Roku act) {
        activity = act;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
