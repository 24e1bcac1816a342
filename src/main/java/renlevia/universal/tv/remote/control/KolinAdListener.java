package renlevia.universal.tv.remote.control;

class KolinAdListener extends com.google.android.gms.ads.AdListener {

    private final KolinTV kolinTv;

    KolinAdListener(KolinTV kolinTv) {
        this.kolinTv = kolinTv;

    }


    @Override
    public void onAdClosed() {
        // Delegates straight to loadTriggerAd on the held KolinTV screen.
        kolinTv.loadTriggerAd();
    }
}
