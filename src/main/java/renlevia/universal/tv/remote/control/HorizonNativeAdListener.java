/*
 * Displays a loaded native content ad for the Horizon_STB activity. It inflates the content-ad
 * layout, lets the activity fill it through populateContentAd, and places it in the
 * fl_adplaceholder_lg frame. The frame is emptied first, so each newly loaded ad replaces the one
 * before it rather than stacking beside it.
 */
package renlevia.universal.tv.remote.control;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeContentAdView;

import newuniversal.tv.lcd.remote.control.R;

class HorizonNativeAdListener implements com.google.android.gms.ads.formats.NativeContentAd.OnContentAdLoadedListener {
    final Horizon_STB activity;

    HorizonNativeAdListener(Horizon_STB horizon_stb) {
        this.activity = horizon_stb;
    }

    @Override
    public void onContentAdLoaded(com.google.android.gms.ads.formats.NativeContentAd contentAd) {
        // Show the ad.

        FrameLayout frameLayout
                = (FrameLayout) this.activity.findViewById(R.id.fl_adplaceholder_lg);
        NativeContentAdView adView
                = (NativeContentAdView) this.activity.getLayoutInflater()
                .inflate(R.layout.native_adv_ad_content_lg, null);
        this.activity.populateContentAd(contentAd, adView);
        frameLayout.removeAllViews();
        frameLayout.addView(adView);



    }
}
