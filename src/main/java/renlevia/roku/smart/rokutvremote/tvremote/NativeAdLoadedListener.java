/*
 * Shows a loaded native ad on the apps list screen: a fresh ad view is inflated, filled by the
 * activity's populateAdView, and swapped into the placeholder frame.
 */
package renlevia.roku.smart.rokutvremote.tvremote;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

class NativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final AppsListRoku appsList;

    NativeAdLoadedListener(AppsListRoku appsList) {
        this.appsList = appsList;
    }

    @Override
    public void onUnifiedNativeAdLoaded(final UnifiedNativeAd unifiedNativeAd) {
        FrameLayout frameLayout = (FrameLayout) appsList.findViewById(ViewIds.fl_adplaceholder_roku);
        UnifiedNativeAdView adView = (UnifiedNativeAdView) appsList.getLayoutInflater().inflate(LayoutIds.ad_unified_gto_roku, null);
        appsList.populateAdView((com.google.android.gms.ads.formats.UnifiedNativeAd) unifiedNativeAd, adView);
        // Clearing the frame first means only the latest ad is shown when several loads complete.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
