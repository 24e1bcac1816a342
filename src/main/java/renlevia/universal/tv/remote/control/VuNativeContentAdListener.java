/*
 * Native content ad callback that shows each loaded ad in the held VU object's fl_adplaceholder_lg
 * frame, using a view inflated from native_adv_ad_content_lg and filled by bindContentAd.
 */
package renlevia.universal.tv.remote.control;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;

import newuniversal.tv.lcd.remote.control.R;

// Shows a loaded native content ad in the screen's ad placeholder
class VuNativeContentAdListener implements NativeContentAd.OnContentAdLoadedListener {
    final VU vu;

    VuNativeContentAdListener(VU vu2) {
        this.vu = vu2;
    }

    @Override
    public void onContentAdLoaded(NativeContentAd contentAd) {
        FrameLayout frameLayout = (FrameLayout) this.vu.findViewById(R.id.fl_adplaceholder_lg);
        NativeContentAdView adView = (NativeContentAdView) this.vu.getLayoutInflater().inflate(R.layout.native_adv_ad_content_lg, null);
        this.vu.bindContentAd(contentAd, adView);
        // Removing the old children first means each new ad replaces the previous one rather than
        // sitting beside it.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
