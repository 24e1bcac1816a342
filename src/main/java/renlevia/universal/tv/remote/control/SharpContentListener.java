/*
 * Shows a loaded native content ad on the SHARP_TV activity: it inflates the content-ad layout,
 * fills it through populateContentAd, then makes it the placeholder frame's sole child.
 */
package renlevia.universal.tv.remote.control;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;

import newuniversal.tv.lcd.remote.control.R;

class SharpContentListener implements NativeContentAd.OnContentAdLoadedListener {
    final SHARP_TV activity;

    SharpContentListener(SHARP_TV tv) {
        this.activity = tv;
    }

    @Override
    public void onContentAdLoaded(NativeContentAd ad) {
        FrameLayout layout = (FrameLayout)this.activity.findViewById(R.id.fl_adplaceholder_lg);
        // The null parent leaves the view detached until addView below.
        NativeContentAdView adView = (NativeContentAdView)this.activity.getLayoutInflater().inflate(R.layout.native_adv_ad_content_lg, null);
        this.activity.populateContentAd(ad, adView);
        layout.removeAllViews();
        layout.addView(adView);
    }
}
