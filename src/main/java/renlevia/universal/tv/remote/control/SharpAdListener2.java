/*
 * Ad listener holding its activity; the failed-load callback is empty, so load failures are
 * ignored.
 */
package renlevia.universal.tv.remote.control;

class SharpAdListener2 extends com.google.android.gms.ads.AdListener {
    final SHARP_TV sharpTv;

    SharpAdListener2(SHARP_TV sharpTv) {
        this.sharpTv = sharpTv;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {

    }
}
