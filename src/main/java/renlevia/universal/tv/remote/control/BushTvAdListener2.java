/*
 * Ad event listener bound to a BushTV activity; its only override, for a failed load, has an empty
 * body.
 */
package renlevia.universal.tv.remote.control;

class BushTvAdListener2 extends com.google.android.gms.ads.AdListener {
    final BushTV activity;

    BushTvAdListener2(BushTV activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }
}
