/*
 * Ad listener holding a Telefunken host reference; it overrides only the load-failure callback,
 * which has an empty body.
 */
package renlevia.universal.tv.remote.control;

import com.google.android.gms.ads.AdListener;

class AdCallbackAdapter extends AdListener {
    final Telefunken host;

    AdCallbackAdapter(Telefunken host) {
        this.host = host;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // Failures are ignored.
    }
}
