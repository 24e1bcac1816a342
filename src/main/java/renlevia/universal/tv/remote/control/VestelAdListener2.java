/*
 * Ad listener for VestelTV whose only override, onAdFailedToLoad, leaves the error code unused and
 * does nothing.
 */
package renlevia.universal.tv.remote.control;

class VestelAdListener2 extends com.google.android.gms.ads.AdListener {
    final VestelTV activity;

    VestelAdListener2(VestelTV tv) {
        this.activity = tv;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }
}
