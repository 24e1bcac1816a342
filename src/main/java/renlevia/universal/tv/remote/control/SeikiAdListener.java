package renlevia.universal.tv.remote.control;

class SeikiAdListener extends com.google.android.gms.ads.b_2 {
    final SeikiTV seikiTV;

    SeikiAdListener(SeikiTV seikiTV) {
        this.seikiTV = seikiTV;
    }

    @Override
    public void a() {
        // Requests another ad through loadAd every time a() is invoked.
        this.seikiTV.loadAd();
    }
}
