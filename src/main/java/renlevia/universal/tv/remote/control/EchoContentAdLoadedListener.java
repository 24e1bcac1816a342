/*
 * Receives a loaded native content ad for an EchoStar screen. It inflates the content-ad layout,
 * lets the activity fill it through populateContentAd, and places the result in the
 * fl_adplaceholder_lg frame.
 */
package renlevia.universal.tv.remote.control;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeContentAdView;

import newuniversal.tv.lcd.remote.control.R;

class EchoContentAdLoadedListener implements com.google.android.gms.ads.formats.NativeContentAd.OnContentAdLoadedListener {
    final EchoStar activity;

     EchoContentAdLoadedListener(EchoStar activity) {
        this.activity = activity;
    }

    @Override
    public void onContentAdLoaded(com.google.android.gms.ads.formats.NativeContentAd nativeContentAd) {
        FrameLayout placeholder = (FrameLayout)this.activity.findViewById(R.id.fl_adplaceholder_lg);
        // Inflated with a null parent, so the view is attached only through the addView below.
        NativeContentAdView adView = (NativeContentAdView)this.activity.getLayoutInflater().inflate(R.layout.native_adv_ad_content_lg, null);
        this.activity.populateContentAd(nativeContentAd, adView);
        // Removing the old children first keeps a single ad in the placeholder.
        placeholder.removeAllViews();
        placeholder.addView(adView);
    }
}
