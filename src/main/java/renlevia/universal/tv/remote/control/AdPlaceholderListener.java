/*
 * Shows a loaded native content ad on the LG_TV screen. It inflates a fresh ad view, has LG_TV
 * fill it from the ad, and swaps that view into the placeholder frame.
 */
package renlevia.universal.tv.remote.control;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeContentAdView;
import com.google.android.gms.ads.formats.NativeContentAd;

import newuniversal.tv.lcd.remote.control.R;

class AdPlaceholderListener implements NativeContentAd.OnContentAdLoadedListener {
    final LG_TV tv;

    AdPlaceholderListener(LG_TV tv) {
        this.tv = tv;
    }

    @Override
    public void onContentAdLoaded(NativeContentAd ad) {
        FrameLayout frameLayout =
                (FrameLayout) tv.findViewById(R.id.fl_adplaceholder_lg);
        NativeContentAdView adView = (NativeContentAdView) tv.getLayoutInflater()
                .inflate(R.layout.native_adv_ad_content_lg, null);
        tv.populateContentAdView(ad, adView);
        // Clearing the frame first means it holds only the newest ad when several loads arrive.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
