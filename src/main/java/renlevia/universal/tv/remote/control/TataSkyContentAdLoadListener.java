/*
 * Puts a loaded native content ad on the TataSKY_STB screen. It inflates a detached content ad
 * view, lets the screen fill it through populateContentAd, then replaces the placeholder frame's
 * children with it.
 */
package renlevia.universal.tv.remote.control;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeContentAdView;

import newuniversal.tv.lcd.remote.control.R;

class TataSkyContentAdLoadListener implements com.google.android.gms.ads.formats.NativeContentAd.OnContentAdLoadedListener {
    final TataSKY_STB tataSkyStb;

    TataSkyContentAdLoadListener(TataSKY_STB stb) {
        this.tataSkyStb = stb;
    }

    // Shows the loaded content ad in the placeholder
    @Override
    public void onContentAdLoaded(com.google.android.gms.ads.formats.NativeContentAd nativeContentAd) {
        FrameLayout frameLayout = (FrameLayout) this.tataSkyStb.findViewById(R.id.fl_adplaceholder_lg);
        // The layout root must be a NativeContentAdView for this cast to succeed.
        NativeContentAdView adView = (NativeContentAdView) this.tataSkyStb.getLayoutInflater().inflate(R.layout.native_adv_ad_content_lg, null);
        this.tataSkyStb.populateContentAd(nativeContentAd, adView);
        // Without this removal each new ad would be added next to the previous one.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
