/*
 * When a unified native ad loads, inflates the unified ad layout, lets the _FirstScreen screen
 * fill it from the ad, and shows it in that screen's placeholder frame.
 */
package renlevia.universal.tv.remote.control;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import newuniversal.tv.lcd.remote.control.R;

class UnifiedNativeAdListener implements com.google.android.gms.ads.formats.UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final _FirstScreen _ctx;

    UnifiedNativeAdListener(_FirstScreen ctx) {
        this._ctx = ctx;
    }

    @Override
    public void onUnifiedNativeAdLoaded(com.google.android.gms.ads.formats.UnifiedNativeAd ad) {
        FrameLayout frameLayout = _ctx.findViewById(R.id.fl_adplaceholder_fs);
        // Inflated with no parent, so it stays detached until added to the frame below.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) _ctx.getLayoutInflater().inflate(R.layout.ad_unified_wifi_list_flash, null);
        _ctx.populateNativeAd(ad, adView);
        // Old children are removed first, so only the newest ad stays visible on repeated loads.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
