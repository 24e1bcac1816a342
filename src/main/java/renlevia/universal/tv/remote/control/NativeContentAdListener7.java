/*
 * Reacts to a native content ad load by inflating a new content ad view, having BGH fill it
 * through populateContentAd, and putting it into BGH's ad placeholder.
 */
package renlevia.universal.tv.remote.control;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeContentAdView;

import newuniversal.tv.lcd.remote.control.R;

class NativeContentAdListener7 implements com.google.android.gms.ads.formats.NativeContentAd.OnContentAdLoadedListener {
    final BGH activity;

    NativeContentAdListener7(BGH bgh) {
        activity = bgh;
    }

    @Override
    public void onContentAdLoaded(com.google.android.gms.ads.formats.NativeContentAd nativeContentAd) {
        FrameLayout frameLayout = (FrameLayout) activity.findViewById(R.id.fl_adplaceholder_lg);
        NativeContentAdView adView = (NativeContentAdView) activity.getLayoutInflater()
                .inflate(R.layout.native_adv_ad_content_lg, null);
        activity.populateContentAd(nativeContentAd, adView);
        // Emptying the placeholder first makes each newly loaded ad replace the previous one
        // instead of stacking beside it.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
