/*
 * When a native content ad loads, inflates a new large content-ad view, has Panasonic_TV populate
 * it with populateContentAd, and places it in Panasonic_TV's ad placeholder frame.
 */
package renlevia.universal.tv.remote.control;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeContentAdView;
import com.google.android.gms.ads.formats.NativeContentAd;

import newuniversal.tv.lcd.remote.control.R;

class PanasonicAdListener implements NativeContentAd.OnContentAdLoadedListener {
    final Panasonic_TV panasonicTv;

    PanasonicAdListener(Panasonic_TV panasonic_TV) {
        this.panasonicTv = panasonic_TV;
    }

    @Override
    public void onContentAdLoaded(NativeContentAd contentAd) {
        FrameLayout frameLayout = (FrameLayout) this.panasonicTv.findViewById(R.id.fl_adplaceholder_lg);
        // Inflated without a parent, so the layout's root attributes are not used as layout
        // params; addView below gives the frame's defaults.
        NativeContentAdView adView = (NativeContentAdView) this.panasonicTv.getLayoutInflater().inflate(R.layout.native_adv_ad_content_lg, null);
        this.panasonicTv.populateContentAd(contentAd, adView);
        // The frame is cleared first so that each newly loaded ad replaces the previous one.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
