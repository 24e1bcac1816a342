/*
 * Handles a loaded unified native ad for _FirstScreen. It sets the screen's flag, inflates a
 * detached ad view, has the screen fill it, and swaps it into the fl_adplaceholder_fs frame.
 */
package renlevia.universal.tv.remote.control;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import newuniversal.tv.lcd.remote.control.R;

class UnifiedAdLoadListener implements com.google.android.gms.ads.formats.UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final _FirstScreen screen;

    UnifiedAdLoadListener(_FirstScreen screen) {
        this.screen = screen;
    }

    // Marks the ad as loaded and shows it in the placeholder
    @Override
    public void onUnifiedNativeAdLoaded(com.google.android.gms.ads.formats.UnifiedNativeAd unifiedNativeAd) {
        // Set before any view work, so the screen records that an ad arrived even if a later step
        // throws.
        this.screen.flag = true;
        FrameLayout frameLayout = (FrameLayout) this.screen.findViewById(R.id.fl_adplaceholder_fs);
        // The layout root must be a UnifiedNativeAdView or the cast throws.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) this.screen.getLayoutInflater().inflate(R.layout.ad_unified_wifi_list_flash, null);
        this.screen.populateNativeAd(unifiedNativeAd, adView);
        // Clearing first keeps one ad in the frame when ads load more than once.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
