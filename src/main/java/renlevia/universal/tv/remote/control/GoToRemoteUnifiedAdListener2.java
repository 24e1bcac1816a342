/*
 * Native-ad load callback for _GoToRemote. Each loaded unified ad is inflated into a fresh view,
 * filled by the activity's populateNativeAdView and swapped into the activity's placeholder frame.
 */
package renlevia.universal.tv.remote.control;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import newuniversal.tv.lcd.remote.control.R;

class GoToRemoteUnifiedAdListener2 implements com.google.android.gms.ads.formats.UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final _GoToRemote goToRemote;

    GoToRemoteUnifiedAdListener2(_GoToRemote goToRemote) {
        this.goToRemote = goToRemote;
    }

    // Inflates the unified ad view, fills it and puts it into the placeholder.
    @Override
    public void onUnifiedNativeAdLoaded(com.google.android.gms.ads.formats.UnifiedNativeAd ad) {
        FrameLayout frameLayout = (FrameLayout) this.goToRemote.findViewById(R.id.fl_adplaceholder);
        // The view is inflated with no parent, so it stays detached until addView below attaches
        // it.
        UnifiedNativeAdView unifiedNativeAdView = (UnifiedNativeAdView) this.goToRemote.getLayoutInflater().inflate(R.layout.ad_unified_gto, null);
        this.goToRemote.populateNativeAdView(ad, unifiedNativeAdView);
        // Clearing first means a later load replaces the earlier ad rather than stacking beside
        // it.
        frameLayout.removeAllViews();
        frameLayout.addView(unifiedNativeAdView);
    }
}
