/*
 * Ad listener for a DenonTV screen that ignores failed loads and keeps other default callbacks.
 */
package renlevia.universal.tv.remote.control;

class DenonAdListener extends com.google.android.gms.ads.AdListener {
    final DenonTV _ctx;

    DenonAdListener(DenonTV ctx) {
        super();
        this._ctx = ctx;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }
}
