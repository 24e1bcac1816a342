package renlevia.universal.tv.remote.control;

/**
 * Requests another ad through loadTriggerAd every time onAdClosed() is invoked.
 */
class ColbyAdListener extends com.google.android.gms.ads.AdListener {
    final ColbyTV colbyTV;

    ColbyAdListener(ColbyTV colbyTV) {
        this.colbyTV = colbyTV;
    }

    @Override
    public void onAdClosed() {
        this.colbyTV.loadTriggerAd();
    }
}
