/*
 * Places a loaded native content ad on the Hisense activity by inflating the content layout,
 * filling it via populateContentAd, and swapping it into the placeholder frame.
 */
package renlevia.universal.tv.remote.control;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;

import newuniversal.tv.lcd.remote.control.R;

class HisenseContentListener implements NativeContentAd.OnContentAdLoadedListener {
    final Hisense activity;

    HisenseContentListener(Hisense hisense) {
        this.activity = hisense;
    }

    @Override
    public void onContentAdLoaded(NativeContentAd ad) {
        FrameLayout layout = (FrameLayout)this.activity.findViewById(R.id.fl_adplaceholder_lg);
        NativeContentAdView adView = (NativeContentAdView)this.activity.getLayoutInflater().inflate(R.layout.native_adv_ad_content_lg, null);
        this.activity.populateContentAd(ad, adView);
        // Removing old children first keeps the frame to a single ad across repeated loads.
        layout.removeAllViews();
        layout.addView(adView);
    }
}
