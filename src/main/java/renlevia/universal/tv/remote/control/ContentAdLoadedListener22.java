/*
 * Handles a loaded native content ad for the Nikai activity. It inflates the content-ad layout,
 * lets the activity fill that view from the ad, and puts it into the activity's ad placeholder
 * frame.
 */
package renlevia.universal.tv.remote.control;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeContentAdView;

import newuniversal.tv.lcd.remote.control.R;

class ContentAdLoadedListener22 implements com.google.android.gms.ads.formats.NativeContentAd.OnContentAdLoadedListener {

    final Nikai activity;

    ContentAdLoadedListener22(final Nikai activity) {
        this.activity = activity;
    }

    @Override
    public void onContentAdLoaded(com.google.android.gms.ads.formats.NativeContentAd nativeContentAd) {
        FrameLayout frameLayout =
                (FrameLayout) activity.findViewById(R.id.fl_adplaceholder_lg);
        NativeContentAdView adView = (NativeContentAdView) activity.getLayoutInflater()
                .inflate(R.layout.native_adv_ad_content_lg, null);
        activity.populateContentAd(nativeContentAd, adView);
        // Clearing the frame first leaves only the newest ad view in the placeholder, so repeated
        // loads replace the old view instead of stacking.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
