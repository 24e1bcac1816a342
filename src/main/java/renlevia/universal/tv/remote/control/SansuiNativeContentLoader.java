/*
 * When a native content ad finishes loading, inflates the content-ad layout, lets Sansui fill it
 * through populateContentAd, and puts it into the placeholder frame in place of any earlier ad
 * view.
 */
package renlevia.universal.tv.remote.control;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeContentAdView;

import newuniversal.tv.lcd.remote.control.R;

class SansuiNativeContentLoader implements com.google.android.gms.ads.formats.NativeContentAd.OnContentAdLoadedListener {
    final Sansui sansui;

    SansuiNativeContentLoader(Sansui sansui) {
        this.sansui = sansui;
    }

    @Override
    public void onContentAdLoaded(com.google.android.gms.ads.formats.NativeContentAd ad) {
        FrameLayout frameLayout = (FrameLayout) this.sansui.findViewById(R.id.fl_adplaceholder_lg);
        NativeContentAdView adView = (NativeContentAdView) this.sansui.getLayoutInflater().inflate(R.layout.native_adv_ad_content_lg, null);
        this.sansui.populateContentAd(ad, adView);
        // Clearing the frame first keeps only one ad in it when a later load delivers another ad.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
