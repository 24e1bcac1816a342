/*
 * Places a freshly loaded native content ad into ProscanTV's large ad placeholder, replacing
 * whatever that placeholder held before.
 */
package renlevia.universal.tv.remote.control;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeContentAdView;

import newuniversal.tv.lcd.remote.control.R;

class ProscanNativeAdListener2 implements com.google.android.gms.ads.formats.NativeContentAd.OnContentAdLoadedListener {

    final ProscanTV proscanTv;

    ProscanNativeAdListener2(ProscanTV proscanTv){
        this.proscanTv = proscanTv;

    }

    @Override
    public void onContentAdLoaded(com.google.android.gms.ads.formats.NativeContentAd nativeAd) {

        FrameLayout frameLayout =
                (FrameLayout) proscanTv.findViewById(R.id.fl_adplaceholder_lg);
        // The view is inflated with no parent so that it can be filled first and attached below.
        NativeContentAdView adView = (NativeContentAdView) proscanTv.getLayoutInflater()
                .inflate(R.layout.native_adv_ad_content_lg, null);
        proscanTv.populateContentAd(nativeAd, adView);
        // Clearing the frame first keeps only one ad view inside it on repeated loads.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
