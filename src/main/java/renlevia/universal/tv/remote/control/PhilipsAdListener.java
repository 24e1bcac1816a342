package renlevia.universal.tv.remote.control;

class PhilipsAdListener extends com.google.android.gms.ads.b_2 {
    final PHILIPS_TV philipsTV;

    PhilipsAdListener(PHILIPS_TV pHILIPS_TV) {
        this.philipsTV = pHILIPS_TV;
    }

    @Override
    public void a() {
        // Requests another ad through loadTriggerAd every time a() is invoked.
        this.philipsTV.loadTriggerAd();
    }
}
