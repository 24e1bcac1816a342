/*
 * Shows a loaded native content ad on an ASUS screen: when the ad SDK reports a content ad, it
 * inflates a NativeContentAdView, has the screen fill it with the ad, and puts it into the
 * screen's placeholder frame.
 */
package renlevia.universal.tv.remote.control;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeContentAdView;

import newuniversal.tv.lcd.remote.control.R;

/**
 * Context is passed in the constructor while creating instance of this class
 */
class AsusContentAdListener implements com.google.android.gms.ads.formats.NativeContentAd.OnContentAdLoadedListener {

    private final ASUS asusScreen;

    AsusContentAdListener(ASUS asusScreen) {
        this.asusScreen = asusScreen;
    }

    @Override
    public void onContentAdLoaded(com.google.android.gms.ads.formats.NativeContentAd contentAd) {
        FrameLayout frameLayout = (FrameLayout) asusScreen.findViewById (R.id.fl_adplaceholder_lg);
        NativeContentAdView adView =
                (NativeContentAdView) asusScreen.getLayoutInflater ()
                        .inflate (R.layout.native_adv_ad_content_lg, null);
        asusScreen.populateContentAdView (contentAd, adView);
        // Clearing the frame first leaves only the newest ad in it when more than one load
        // arrives.
        frameLayout.removeAllViews ();
        frameLayout.addView (adView);
    }
}
