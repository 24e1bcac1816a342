/*
 * When a unified native ad arrives, inflates the ad layout, lets the activity's populateAdView
 * fill that view from the ad, and swaps the view into the activity's ad placeholder frame.
 */
package renlevia.roku.smart.rokutvremote.tvremote;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

 class NativeAdLoadedListener3 implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener
{
    final RemoteActivity_Roku activity;
    NativeAdLoadedListener3(RemoteActivity_Roku activity1)
    {
        activity=activity1;
    }
    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        FrameLayout frameLayout = activity.findViewById(ViewIds.fl_adplaceholder_roku);
        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater().inflate(LayoutIds.ad_unified_gto_roku,null);
        activity.populateAdView(unifiedNativeAd,adView);
        // Clearing the frame first keeps only the newest ad, so each later load replaces the
        // previous view instead of stacking beside it.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
