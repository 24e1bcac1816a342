/*
 * Ad listener tied to a TelStarSTB whose load-failure callback ignores the error code.
 */
package renlevia.universal.tv.remote.control;

class StbAdErrorListener extends com.google.android.gms.ads.AdListener {
    final TelStarSTB telStarSTB;

    StbAdErrorListener(TelStarSTB telStarSTB) {
        this.telStarSTB = telStarSTB;
    }

    @Override
    public void onAdFailedToLoad(int i) {
    }
}
