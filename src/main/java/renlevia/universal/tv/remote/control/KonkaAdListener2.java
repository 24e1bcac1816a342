/*
 * Ad listener for KonkaTV; its one override, onAdFailedToLoad, ignores the error code and does
 * nothing.
 */
package renlevia.universal.tv.remote.control;

class KonkaAdListener2 extends com.google.android.gms.ads.AdListener {
    final KonkaTV activity;

    KonkaAdListener2(KonkaTV tv) {
        this.activity = tv;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }
}
