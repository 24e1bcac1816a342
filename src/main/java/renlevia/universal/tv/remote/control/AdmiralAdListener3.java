/*
 * Holds an Admiral reference and overrides the ad-load failure callback with an empty body, so
 * failed loads are ignored.
 */
package renlevia.universal.tv.remote.control;

import com.google.android.gms.ads.AdListener;

class AdmiralAdListener3 extends AdListener {
    final Admiral admiral;

    AdmiralAdListener3(Admiral admiral) {
        this.admiral = admiral;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }
}
