/*
 * Ad listener that keeps a Vizio screen reference and receives failed ad loads without acting on
 * them.
 */
package renlevia.universal.tv.remote.control;

class VizioAdListener4 extends com.google.android.gms.ads.AdListener {
    final Vizio vizio;
    VizioAdListener4(Vizio vizio) {
        this.vizio = vizio;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }
}
