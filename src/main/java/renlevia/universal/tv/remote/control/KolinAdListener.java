package renlevia.universal.tv.remote.control;

class KolinAdListener extends com.google.android.gms.ads.b_2 {

    private final KolinTV kolinTv;

    KolinAdListener(KolinTV kolinTv) {
        this.kolinTv = kolinTv;

    }


    @Override
    public void a() {
        // Delegates straight to loadTriggerAd on the held KolinTV screen.
        kolinTv.loadTriggerAd();
    }
}
