/*
 * Forwards the interstitial's close callback to the Sanyo activity's onInterstitialClosed. Other
 * callbacks keep AdListener's defaults.
 */
package renlevia.universal.tv.remote.control;

import com.google.android.gms.ads.AdListener;

class SanyoAdListener extends AdListener
{
    final Sanyo activity;
    
    SanyoAdListener(final Sanyo activity) {
        super();
        this.activity = activity;
    }
    
    @Override
    public void onAdClosed() {
        this.activity.onInterstitialClosed();
    }
}
