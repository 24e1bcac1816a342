/*
 * When a native content ad loads, inflates the content-ad layout, fills it through the
 * ChallengerTV screen's populateContentAd, and shows it in that screen's placeholder frame.
 */
package renlevia.universal.tv.remote.control;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeContentAdView;
import com.google.android.gms.ads.formats.NativeContentAd;

import newuniversal.tv.lcd.remote.control.R;

class ChallengerNativeAdListener3 implements NativeContentAd.OnContentAdLoadedListener {
    final ChallengerTV tv;
    ChallengerNativeAdListener3(ChallengerTV challengerTV)
    {
        this.tv=challengerTV;

    }
    @Override
    public void onContentAdLoaded(NativeContentAd nativeContentAd) {
        FrameLayout frameLayout = (FrameLayout) tv.findViewById(R.id.fl_adplaceholder_lg);
        // Inflated with a null parent, so the view stays unattached until addView below.
        NativeContentAdView adView = (NativeContentAdView) tv.getLayoutInflater()
                .inflate(R.layout.native_adv_ad_content_lg, null);
        tv.populateContentAd(nativeContentAd, adView);
        // Clearing first leaves only the newest ad in the frame, even after earlier loads.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
