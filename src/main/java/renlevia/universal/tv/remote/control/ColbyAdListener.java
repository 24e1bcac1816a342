package renlevia.universal.tv.remote.control;

/**
 * Requests another ad through loadTriggerAd every time a() is invoked.
 */
class ColbyAdListener extends com.google.android.gms.ads.b_2 {
    final ColbyTV colbyTV;

    ColbyAdListener(ColbyTV colbyTV) {
        this.colbyTV = colbyTV;
    }

    @Override
    public void a() {
        this.colbyTV.loadTriggerAd();
    }
}
