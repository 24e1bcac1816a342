package renlevia.universal.tv.remote.control;

class IloTvAdListener extends com.google.android.gms.ads.AdListener {
    final ILO_TV activity;

    IloTvAdListener(ILO_TV activity) {
        this.activity = activity;
    }

    /**
     * Forwards every call to the activity's loadTriggerAd and does nothing else.
     */
    @Override
    public void onAdClosed() {
        this.activity.loadTriggerAd();
    }
}
