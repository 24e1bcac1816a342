/*
 * Native content-ad listener that inflates a content ad view, has the Humax activity fill it
 * through populateContentAd, and puts it into that activity's fl_adplaceholder_lg frame in place
 * of whatever the frame held.
 */
package renlevia.universal.tv.remote.control;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;

import newuniversal.tv.lcd.remote.control.R;

class ContentAdLoadedCallback implements NativeContentAd.OnContentAdLoadedListener {

    final Humax activity;

    ContentAdLoadedCallback(Humax activity) {

        this.activity = activity;
    }

    @Override
    public void onContentAdLoaded(NativeContentAd contentAd) {

        FrameLayout frameLayout =
                (FrameLayout) activity.findViewById(R.id.fl_adplaceholder_lg);
        NativeContentAdView adView = (NativeContentAdView) activity.getLayoutInflater()
                .inflate(R.layout.native_adv_ad_content_lg, null);
        activity.populateContentAd(contentAd, adView);
        // Clearing first keeps the frame at one ad view when several ads load.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
