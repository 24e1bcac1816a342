/*
 * When the interstitial is closed, calls the Jensen activity's loadInterstitialAd. Every other ad
 * callback keeps AdListener's default behaviour.
 */
package renlevia.universal.tv.remote.control;

import com.google.android.gms.ads.AdListener;

class JensenAdListener extends AdListener
{
    final JensenTV_Models activity;
    
    JensenAdListener(final JensenTV_Models activity) {
        super();
        this.activity = activity;
    }
    
    @Override
    public void onAdClosed() {
        this.activity.loadInterstitialAd();
    }
}
