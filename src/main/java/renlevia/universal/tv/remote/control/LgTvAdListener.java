package renlevia.universal.tv.remote.control;

/**
 * onVideoEnd() only calls super, so it behaves exactly as if it were not overridden.
 */
class LgTvAdListener extends com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks {
    final LG_TV activity;

    LgTvAdListener(LG_TV ltva) {
        activity = ltva;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
