/*
 * AdMob listener holding a VivaxTV instance. Its onAdFailedToLoad override has an empty body, so
 * load failures are ignored.
 */
package renlevia.universal.tv.remote.control;

class VivaxAdListener2 extends com.google.android.gms.ads.AdListener {
    final VivaxTV tv;

    VivaxAdListener2(VivaxTV vivaxTV) {
        this.tv = vivaxTV;
    }

    @Override
    public void onAdFailedToLoad(int i) {
        // No action needed
    }
}
