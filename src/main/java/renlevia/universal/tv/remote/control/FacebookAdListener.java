package renlevia.universal.tv.remote.control;

import android.view.View;

class FacebookAdListener implements com.facebook.ads.c_2 {
    final DynexTV_Models models;

    FacebookAdListener(DynexTV_Models models) {
        this.models = models;
    }
    /**
     * On this two-argument callback facebookAdView.a() runs, and facebookAdLoaded keeps its old
     * value.
     */
    @Override
    public void a(com.facebook.ads.a_2 ad, com.facebook.ads.b_2 error) {
        models.facebookAdView.a();
    }

    @Override
    public void b(com.facebook.ads.a_2 ad) {
        // Facebook banner is ready: show its container and hide the other ad view
        models.facebookAdLoaded = true;
        models.bannerContainer.setVisibility(View.VISIBLE);
        models.adView.setVisibility(View.GONE);

    }

    /**
     * These two callbacks take no action.
     */
    @Override
    public void c(com.facebook.ads.a_2 ad) {

    }

    @Override
    public void a(com.facebook.ads.a_2 ad) {

    }
}
