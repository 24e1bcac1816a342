package renlevia.universal.tv.remote.control;

class IloTvAdListener extends com.google.android.gms.ads.b_2 {
    final ILO_TV activity;

    IloTvAdListener(ILO_TV activity) {
        this.activity = activity;
    }

    /**
     * Forwards every call to the activity's loadTriggerAd and does nothing else.
     */
    @Override
    public void a() {
        this.activity.loadTriggerAd();
    }
}
