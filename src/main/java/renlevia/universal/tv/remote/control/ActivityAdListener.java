/*
 * Ad listener that reacts only to the ad being closed, by calling back into the TataSKY_STB
 * activity passed at construction.
 */
package renlevia.universal.tv.remote.control;

import com.google.android.gms.ads.AdListener;

/**
 * Forwards this ad callback to TataSKY_STB.loadTriggerAd.
 */
class ActivityAdListener extends AdListener {
    final TataSKY_STB activity;

    ActivityAdListener(TataSKY_STB tataSKY_STB) {
        this.activity = tataSKY_STB;
    }

    @Override
    public void onAdClosed() {
        this.activity.loadTriggerAd();
    }
}
