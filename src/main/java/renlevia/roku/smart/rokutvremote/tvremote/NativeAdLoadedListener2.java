/*
 * When a unified native ad loads, inflates the ad layout, lets MainActivity_Roku.populateAdView
 * fill it, and shows it in the activity's placeholder frame.
 */
package renlevia.roku.smart.rokutvremote.tvremote;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

class NativeAdLoadedListener2 implements com.google.android.gms.ads.formats.UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final MainActivity_Roku act;

    NativeAdLoadedListener2(MainActivity_Roku activity) {
        act = activity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(com.google.android.gms.ads.formats.UnifiedNativeAd nativeAd) {
        FrameLayout frameLayout = act.findViewById(ViewIds.fl_adplaceholder_roku);
        UnifiedNativeAdView adView = (UnifiedNativeAdView) act.getLayoutInflater()
                .inflate(LayoutIds.ad_unified_wifitv_list_roku, null);
        act.populateAdView(nativeAd, adView);
        // Clearing first keeps one ad in the frame, so each later load replaces the previous ad
        // instead of stacking beside it.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
