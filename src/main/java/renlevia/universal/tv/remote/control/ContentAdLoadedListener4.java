/*
 * Shows a loaded native content ad in a VenturerTV activity. A fresh content ad view is inflated,
 * filled by the activity's populateContentAdView, then put in the placeholder frame.
 */
package renlevia.universal.tv.remote.control;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;

import newuniversal.tv.lcd.remote.control.R;

class ContentAdLoadedListener4 implements NativeContentAd.OnContentAdLoadedListener {
    final VenturerTV activity;

    ContentAdLoadedListener4(VenturerTV activity) {
        this.activity = activity;
    }

    @Override
    public void onContentAdLoaded(NativeContentAd contentAd) {
        FrameLayout frameLayout = (FrameLayout) this.activity.findViewById(R.id.fl_adplaceholder_lg);
        NativeContentAdView adView = (NativeContentAdView) this.activity.getLayoutInflater().inflate(R.layout.native_adv_ad_content_lg, null);
        this.activity.populateContentAdView(contentAd, adView);
        // Removing old children first means the frame holds only the newest ad.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
