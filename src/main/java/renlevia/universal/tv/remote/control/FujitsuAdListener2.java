/*
 * Ad listener for FujitsuTV whose single override, onAdFailedToLoad, does nothing with the error
 * code.
 */
package renlevia.universal.tv.remote.control;

class FujitsuAdListener2 extends com.google.android.gms.ads.AdListener {
    final FujitsuTV activity;

    FujitsuAdListener2(FujitsuTV tv) {
        this.activity = tv;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }
}
