/*
 * Ad listener for NFusionSTB whose only override ignores ad load failures. Every other callback
 * keeps AdListener's default behavior.
 */
package renlevia.universal.tv.remote.control;

class StbAdListener extends com.google.android.gms.ads.AdListener {
    final NFusionSTB nFusionStb;

    StbAdListener(NFusionSTB nFusionStb) {
        this.nFusionStb = nFusionStb;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }
}
