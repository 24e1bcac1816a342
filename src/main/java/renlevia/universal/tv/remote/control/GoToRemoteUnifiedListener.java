/*
 * Displays a loaded unified native ad on the _GoToRemote activity: a view is inflated from
 * ad_unified_gto, populateNativeAdView fills it, and it replaces whatever the fl_adplaceholder
 * frame held.
 */
package renlevia.universal.tv.remote.control;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import newuniversal.tv.lcd.remote.control.R;

class GoToRemoteUnifiedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final _GoToRemote activity;

    GoToRemoteUnifiedListener(_GoToRemote remote) {
        this.activity = remote;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
        // findViewById returns null if the current layout has no such id, which would make
        // removeAllViews throw.
        FrameLayout layout = (FrameLayout)this.activity.findViewById(R.id.fl_adplaceholder);
        UnifiedNativeAdView adView = (UnifiedNativeAdView)this.activity.getLayoutInflater().inflate(R.layout.ad_unified_gto, null);
        this.activity.populateNativeAdView(ad, adView);
        layout.removeAllViews();
        layout.addView(adView);
    }
}
