/*
 * Ad listener for the first screen's all-prices native ad: it keeps the screen reference and
 * ignores load failures.
 */
package renlevia.universal.tv.remote.control;

class FirstScreenAdListener3 extends com.google.android.gms.ads.AdListener {
    final _FirstScreen screen;
    FirstScreenAdListener3(_FirstScreen screen) {
        this.screen = screen;
    }
    @Override
    public void onAdFailedToLoad(int errorCode) {
    }
}
