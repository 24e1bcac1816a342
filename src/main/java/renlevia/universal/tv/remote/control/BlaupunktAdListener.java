package renlevia.universal.tv.remote.control;

/**
 * Forwards the onAdClosed() callback to the BlaupunktTV screen's loadTriggerInterstitial.
 */
class BlaupunktAdListener extends com.google.android.gms.ads.AdListener {
    final BlaupunktTV tv;
    BlaupunktAdListener(BlaupunktTV blaupunktTV)
    {
        this.tv=blaupunktTV;

    }
    @Override
    public void onAdClosed() {
        tv.loadTriggerInterstitial();
    }
}
