/*
 * Ad listener tied to a ScottTV screen. Its load-failure callback does nothing.
 */
package renlevia.universal.tv.remote.control;

class ScottAdListener2 extends com.google.android.gms.ads.AdListener {
    final ScottTV tv;

    ScottAdListener2(final ScottTV tv) {
        this.tv = tv;
    }

    @Override
    public void onAdFailedToLoad(int i) {

    }
}
