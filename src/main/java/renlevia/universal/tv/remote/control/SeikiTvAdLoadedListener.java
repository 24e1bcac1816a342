/*
 * When a native content ad finishes loading, inflates a new ad layout, has the SeikiTV activity
 * fill it through populateContentAdView, and shows it in the activity's ad placeholder frame.
 */
package renlevia.universal.tv.remote.control;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeContentAdView;

import newuniversal.tv.lcd.remote.control.R;

class SeikiTvAdLoadedListener implements com.google.android.gms.ads.formats.NativeContentAd.OnContentAdLoadedListener {

    final SeikiTV activity;

    SeikiTvAdLoadedListener(SeikiTV activity) {
        this.activity = activity;
    }

    @Override
    public void onContentAdLoaded(com.google.android.gms.ads.formats.NativeContentAd nativeAd) {
        FrameLayout adPlaceholder = (FrameLayout) activity.findViewById(R.id.fl_adplaceholder_lg);
        NativeContentAdView adView = (NativeContentAdView)activity.getLayoutInflater().inflate(R.layout.native_adv_ad_content_lg, null);
        activity.populateContentAdView(nativeAd, adView);
        // Removing the old children first means the placeholder is left holding only this new ad
        // view, replacing any ad shown before.
        adPlaceholder.removeAllViews();
        adPlaceholder.addView(adView);
    }
}
