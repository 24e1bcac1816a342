/*
 * When a native content ad loads, inflates the content ad layout, has the Rubin screen fill it
 * through populateContentAd, and puts it into the screen's ad placeholder frame in place of
 * whatever that frame held before.
 */
package renlevia.universal.tv.remote.control;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeContentAdView;

import newuniversal.tv.lcd.remote.control.R;

class RubinAdLoadListener implements com.google.android.gms.ads.formats.NativeContentAd.OnContentAdLoadedListener {

    final Rubin screen;

    RubinAdLoadListener(Rubin screen) {
        this.screen = screen;
    }

    @Override
    public void onContentAdLoaded(com.google.android.gms.ads.formats.NativeContentAd ad) {
        FrameLayout frameLayout = (FrameLayout) screen.findViewById(R.id.fl_adplaceholder_lg);
        NativeContentAdView adView = (NativeContentAdView) screen.getLayoutInflater()
                .inflate(R.layout.native_adv_ad_content_lg, null);
        screen.populateContentAd(ad, adView);
        // Clearing first keeps exactly one ad view in the frame across repeated loads.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
