package renlevia.universal.tv.remote.control;

/**
 * Forwards the a() callback to the BlaupunktTV screen's loadTriggerInterstitial.
 */
class BlaupunktAdListener extends com.google.android.gms.ads.b_2 {
    final BlaupunktTV tv;
    BlaupunktAdListener(BlaupunktTV blaupunktTV)
    {
        this.tv=blaupunktTV;

    }
    @Override
    public void a() {
        tv.loadTriggerInterstitial();
    }
}
