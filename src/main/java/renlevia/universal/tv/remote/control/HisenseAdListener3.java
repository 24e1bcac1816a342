/*
 * Holds a Hisense reference and overrides the ad-load failure callback with an empty body,
 * ignoring errors.
 */
package renlevia.universal.tv.remote.control;

import com.google.android.gms.ads.AdListener;

class HisenseAdListener3 extends AdListener {
    final Hisense hisense;

    HisenseAdListener3(Hisense hisense) {
        this.hisense = hisense;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }
}
