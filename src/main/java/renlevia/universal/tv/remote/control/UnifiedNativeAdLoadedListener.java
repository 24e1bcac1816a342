/*
 * Unified native ad callback for the _FirstScreen activity: it inflates the ad layout, has the
 * activity fill it from the loaded ad via populateNativeAd, then puts it into the first-screen
 * placeholder in place of any earlier ad.
 */
package renlevia.universal.tv.remote.control;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import newuniversal.tv.lcd.remote.control.R;

class UnifiedNativeAdLoadedListener implements com.google.android.gms.ads.formats.UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final _FirstScreen firstScreen;

    UnifiedNativeAdLoadedListener(_FirstScreen screen) {
        firstScreen = screen;
    }

    @Override
    public void onUnifiedNativeAdLoaded(com.google.android.gms.ads.formats.UnifiedNativeAd ad) {
        FrameLayout frameLayout = firstScreen.findViewById(R.id.fl_adplaceholder_fs);

        UnifiedNativeAdView adView = (UnifiedNativeAdView) firstScreen
                .getLayoutInflater()
                .inflate(R.layout.ad_unified_wifi_list_flash, null);
        // Clear any previous ad and add the new ad
        firstScreen.populateNativeAd(ad, adView);
        // Clearing first leaves at most one ad view in the placeholder after each load.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
