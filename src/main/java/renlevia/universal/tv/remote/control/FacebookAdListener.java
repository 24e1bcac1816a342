package renlevia.universal.tv.remote.control;

import android.view.View;

class FacebookAdListener implements com.facebook.ads.AdListener {
    final DynexTV_Models models;

    FacebookAdListener(DynexTV_Models models) {
        this.models = models;
    }
    /**
     * On this two-argument callback facebookAdView.loadAd() runs, and facebookAdLoaded keeps its old
     * value.
     */
    @Override
    public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError error) {
        models.facebookAdView.loadAd();
    }

    @Override
    public void onAdLoaded(com.facebook.ads.Ad ad) {
        // Facebook banner is ready: show its container and hide the other ad view
        models.facebookAdLoaded = true;
        models.bannerContainer.setVisibility(View.VISIBLE);
        models.adView.setVisibility(View.GONE);

    }

    /**
     * These two callbacks take no action.
     */
    @Override
    public void onAdClicked(com.facebook.ads.Ad ad) {

    }

    @Override
    public void onLoggingImpression(com.facebook.ads.Ad ad) {

    }
}
