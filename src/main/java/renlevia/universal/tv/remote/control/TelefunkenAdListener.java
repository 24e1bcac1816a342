/*
 * When the watched ad is closed, the Telefunken screen's handleAdEvent runs; other ad events keep
 * the base behavior.
 */
package renlevia.universal.tv.remote.control;

import com.google.android.gms.ads.AdListener;

class TelefunkenAdListener extends AdListener {
    final Telefunken activity;

    @Override
    public void onAdClosed() {
        activity.handleAdEvent();
    }

    TelefunkenAdListener(Telefunken telefunken) {
        super();
        activity = telefunken;
    }
}
