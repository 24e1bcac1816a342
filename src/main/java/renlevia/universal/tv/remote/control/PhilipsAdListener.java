package renlevia.universal.tv.remote.control;

class PhilipsAdListener extends com.google.android.gms.ads.AdListener {
    final PHILIPS_TV philipsTV;

    PhilipsAdListener(PHILIPS_TV pHILIPS_TV) {
        this.philipsTV = pHILIPS_TV;
    }

    @Override
    public void onAdClosed() {
        // Requests another ad through loadTriggerAd every time onAdClosed() is invoked.
        this.philipsTV.loadTriggerAd();
    }
}
