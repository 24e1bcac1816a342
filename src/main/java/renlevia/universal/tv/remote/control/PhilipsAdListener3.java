package renlevia.universal.tv.remote.control;

/**
 * onAdFailedToLoad(int) is empty, so that callback is ignored for PHILIPS_TV.
 */
class PhilipsAdListener3 extends com.google.android.gms.ads.AdListener {
    final PHILIPS_TV activity;

    PhilipsAdListener3(PHILIPS_TV tv) {
        this.activity = tv;
    }

    public void onAdFailedToLoad(int i) {
    }
}
