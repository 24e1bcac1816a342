/*
 * Ad listener bound to a Symphonic activity; its failed-load callback does nothing, so load errors
 * are ignored.
 */
package renlevia.universal.tv.remote.control;

class SymphonicAdListener2 extends com.google.android.gms.ads.AdListener {

    final Symphonic activity;

    SymphonicAdListener2(Symphonic symphonic) {
        this.activity=symphonic;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {

    }
}
