package renlevia.universal.tv.remote.control;

import android.view.View;

class SylvaniaTvAdListener implements com.facebook.ads.c_2{
    final SylvaniaTV_Models models;

    SylvaniaTvAdListener(SylvaniaTV_Models models) {
        this.models = models;
    }

    @Override
    public void a(com.facebook.ads.a_2 ad) {

    }

    @Override
    public void b(com.facebook.ads.a_2 ad) {

        // Sets the flag, shows the container and hides bannerAd, all on the same callback.
        models.adsDisabled = true;
        models.bannerContainer.setVisibility(View.VISIBLE);
        models.bannerAd.setVisibility(View.GONE);

    }

    @Override
    public void c(com.facebook.ads.a_2 ad) {
    }


    /**
     * Any error falls back to facebookBannerAd.a(). The error details are dropped.
     */
    @Override
    public void a(com.facebook.ads.a_2 ad, com.facebook.ads.b_2 error) {
        {
            // Ad failed to load.
            models.facebookBannerAd.a();
        }
    }
}
