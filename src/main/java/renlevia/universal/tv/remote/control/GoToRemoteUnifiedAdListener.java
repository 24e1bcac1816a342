/*
 * Shows each loaded unified native ad in the _GoToRemote host's fl_adplaceholder frame, in place
 * of the frame's earlier contents.
 */
package renlevia.universal.tv.remote.control;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import newuniversal.tv.lcd.remote.control.R;

class GoToRemoteUnifiedAdListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener
{
    final _GoToRemote host;

    GoToRemoteUnifiedAdListener(_GoToRemote host)
    {
        this.host = host;
    }
    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        FrameLayout frameLayout = host.findViewById(R.id.fl_adplaceholder);
        // The cast throws unless ad_unified_gto has a UnifiedNativeAdView as its root.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) host.getLayoutInflater()
                .inflate(R.layout.ad_unified_gto, null);
        host.populateNativeAdView(unifiedNativeAd, adView);
        // host.populateNativeAdView has already filled the view; clearing now leaves only this ad
        // in the frame.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
