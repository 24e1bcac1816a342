/*
 * Handles a loaded native content ad: it inflates a fresh ad view, has the Arcelik passed in fill
 * it through populateContentAdView, and swaps that view into the ad placeholder frame.
 */
package renlevia.universal.tv.remote.control;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;

import newuniversal.tv.lcd.remote.control.R;

class ContentAdLoadedListener5 implements NativeContentAd.OnContentAdLoadedListener {
    final Arcelik activity;

    ContentAdLoadedListener5(Arcelik activity) {
        this.activity = activity;
    }

    @Override
    public void onContentAdLoaded(NativeContentAd nativeContentAd) {


        FrameLayout frameLayout = activity.findViewById(R.id.fl_adplaceholder_lg);
        NativeContentAdView adView = (NativeContentAdView) activity.getLayoutInflater()
                .inflate(R.layout.native_adv_ad_content_lg, null);
        activity.populateContentAdView(nativeContentAd, adView);

        // Clearing the frame first leaves only the newest ad in it, so a later load replaces the
        // earlier ad instead of stacking below it.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);

    }

}
