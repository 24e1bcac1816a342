package renlevia.universal.tv.remote.control;

class SeikiAdListener extends com.google.android.gms.ads.AdListener {
    final SeikiTV seikiTV;

    SeikiAdListener(SeikiTV seikiTV) {
        this.seikiTV = seikiTV;
    }

    @Override
    public void onAdClosed() {
        // Requests another ad through loadAd every time onAdClosed() is invoked.
        this.seikiTV.loadAd();
    }
}
