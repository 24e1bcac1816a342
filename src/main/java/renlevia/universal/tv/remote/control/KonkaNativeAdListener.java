/*
 * When a native content ad loads, a new content ad view is inflated, filled by the KonkaTV
 * screen's populateContentAd, and set as the sole child of the fl_adplaceholder_lg frame.
 */
package renlevia.universal.tv.remote.control;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;

import newuniversal.tv.lcd.remote.control.R;

class KonkaNativeAdListener implements NativeContentAd.OnContentAdLoadedListener {
    final KonkaTV activity;

    KonkaNativeAdListener(KonkaTV konkatv) {
        activity = konkatv;
    }

    @Override
    public void onContentAdLoaded(NativeContentAd contentAd) {
        FrameLayout frameLayout = (FrameLayout) activity.findViewById(R.id.fl_adplaceholder_lg);
        NativeContentAdView nativecontentadview = (NativeContentAdView) activity.getLayoutInflater().inflate(R.layout.native_adv_ad_content_lg, null);
        activity.populateContentAd((com.google.android.gms.ads.formats.NativeContentAd) contentAd, nativecontentadview);
        // Clearing the frame before adding keeps only the latest ad, rather than stacking one view
        // per load.
        frameLayout.removeAllViews();
        frameLayout.addView(nativecontentadview);
    }
}
