/*
 * Shows a loaded native content ad on the owning MitsaiTV screen. A fresh content ad view is
 * inflated, the activity fills it, and then it is swapped into the fl_adplaceholder_lg frame.
 */
package renlevia.universal.tv.remote.control;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeContentAdView;

import newuniversal.tv.lcd.remote.control.R;

class MitsaiContentAdListener implements com.google.android.gms.ads.formats.NativeContentAd.OnContentAdLoadedListener {
    final MitsaiTV mitsaiTV;

    MitsaiContentAdListener(MitsaiTV mitsaiTV) {
        this.mitsaiTV = mitsaiTV;
    }

    @Override
    public void onContentAdLoaded(com.google.android.gms.ads.formats.NativeContentAd contentAd) {
        // Inflated without a parent, and attached only after it has been filled.
        NativeContentAdView myAppInstallAdView = (NativeContentAdView) this.mitsaiTV.getLayoutInflater().inflate(R.layout.native_adv_ad_content_lg, null);
        // The view is filled before the frame is cleared, so the previous ad stays on screen until
        // the new view is ready.
        this.mitsaiTV.populateContentAd(contentAd, myAppInstallAdView);
        ((FrameLayout) this.mitsaiTV.findViewById(R.id.fl_adplaceholder_lg)).removeAllViews();
        ((FrameLayout) this.mitsaiTV.findViewById(R.id.fl_adplaceholder_lg)).addView(myAppInstallAdView);
    }
}
