/*
 * Facebook banner listener for a SylvaniaTV_Models screen. A successful load sets its adsDisabled
 * flag to true, shows bannerContainer and hides bannerAd; a failed load asks facebookBannerAd to
 * load again. The impression and click callbacks do nothing.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class SylvaniaTvAdListener implements com.facebook.ads.AdListener{
    final SylvaniaTV_Models models;

    SylvaniaTvAdListener(SylvaniaTV_Models models) {
        this.models = models;
    }

    @Override
    public void onLoggingImpression(com.facebook.ads.Ad ad) {

    }

    @Override
    public void onAdLoaded(com.facebook.ads.Ad ad) {

        models.adsDisabled = true;
        models.bannerContainer.setVisibility(View.VISIBLE);
        models.bannerAd.setVisibility(View.GONE);

    }

    @Override
    public void onAdClicked(com.facebook.ads.Ad ad) {
    }


    /**
     * Any error falls back to facebookBannerAd.loadAd(). The error details are dropped.
     */
    @Override
    public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError error) {
        {
            // Ad failed to load.
            models.facebookBannerAd.loadAd();
        }
    }
}
