/*
 * On each loaded native ad, inflates a new ad view from the ad_unified_gto layout, fills it via
 * Wifi_ListTv.populateNativeAdView, and places it in the fl_adplaceholder frame.
 */
package renlevia.universal.tv.remote.control.wifiremote;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import newuniversal.tv.lcd.remote.control.R;

class NativeAdLoadedSecondListener implements com.google.android.gms.ads.formats.UnifiedNativeAd.OnUnifiedNativeAdLoadedListener
{
    final Wifi_ListTv listTv;

    NativeAdLoadedSecondListener(Wifi_ListTv tv)
    {
        this.listTv = tv;
    }

    @Override
    public void onUnifiedNativeAdLoaded(com.google.android.gms.ads.formats.UnifiedNativeAd unifiedNativeAd)
    {
        FrameLayout frameLayout = (FrameLayout) listTv.findViewById(R.id.fl_adplaceholder);
        UnifiedNativeAdView adView = (UnifiedNativeAdView) listTv.getLayoutInflater().inflate(R.layout.ad_unified_gto, null);

        listTv.populateNativeAdView(unifiedNativeAd, adView);
        // Old children are removed first, so only the latest ad stays in the placeholder.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
