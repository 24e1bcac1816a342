/*
 * Fills an ad slot in the Reliance_STB activity once a native content ad finishes loading. The
 * callback inflates a fresh ad view from a layout and lets the activity bind the ad's content into
 * it. It then swaps that view into the placeholder frame.
 */
package renlevia.universal.tv.remote.control;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeContentAdView;

import newuniversal.tv.lcd.remote.control.R;

class RelianceNativeAdListener implements com.google.android.gms.ads.formats.NativeContentAd.OnContentAdLoadedListener {

    final Reliance_STB activity;

    RelianceNativeAdListener(Reliance_STB reliance_stb) {
        super();
        activity = reliance_stb;
    }

    @Override
    public void onContentAdLoaded(com.google.android.gms.ads.formats.NativeContentAd contentAd) {
        FrameLayout frameLayout = (FrameLayout) activity.findViewById(R.id.fl_adplaceholder_lg);
        NativeContentAdView nativeContentAdView = (NativeContentAdView) activity.getLayoutInflater().inflate(R.layout.native_adv_ad_content_lg, null);
        activity.populateContentAdView(contentAd, nativeContentAdView);
        // Clearing the frame first keeps a single ad in the slot when ads load more than once.
        frameLayout.removeAllViews();
        frameLayout.addView(nativeContentAdView);
    }
}
