/*
 * Takes a loaded native content ad, inflates the content-ad layout, has the ChallengerSTB activity
 * fill it, and shows it as the only view in the placeholder frame.
 */
package renlevia.universal.tv.remote.control;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeContentAdView;

import newuniversal.tv.lcd.remote.control.R;

class ChallengerNativeAdListener2 implements com.google.android.gms.ads.formats.NativeContentAd.OnContentAdLoadedListener {

    final ChallengerSTB activity;

    ChallengerNativeAdListener2(ChallengerSTB activity){
        this.activity = activity;
    }

    @Override
    public void onContentAdLoaded(com.google.android.gms.ads.formats.NativeContentAd contentAd) {
        FrameLayout frameLayout =
                activity.findViewById(R.id.fl_adplaceholder_lg);
        NativeContentAdView adView = (NativeContentAdView)activity.getLayoutInflater()
                .inflate(R.layout.native_adv_ad_content_lg, null);
        activity.populateContentAdView(contentAd, adView);
        // Clearing the frame first makes a later ad replace the earlier one instead of sitting
        // beside it.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }


}
