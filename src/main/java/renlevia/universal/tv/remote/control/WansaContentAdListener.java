/*
 * Shows a loaded native content ad on a Wansa screen: it inflates a NativeContentAdView, has the
 * screen fill it through populateContentAd, and swaps it into the screen's placeholder frame.
 */
package renlevia.universal.tv.remote.control;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeContentAdView;

import newuniversal.tv.lcd.remote.control.R;

class WansaContentAdListener implements com.google.android.gms.ads.formats.NativeContentAd.OnContentAdLoadedListener {
    private final Wansa wansaScreen;

    WansaContentAdListener(Wansa wansaScreen) {
        this.wansaScreen = wansaScreen;
    }

    @Override
    public void onContentAdLoaded(com.google.android.gms.ads.formats.NativeContentAd contentAd) {
        FrameLayout frameLayout = (FrameLayout) wansaScreen.findViewById (R.id.fl_adplaceholder_lg);
        NativeContentAdView contentAdView = (NativeContentAdView) wansaScreen.getLayoutInflater ()
                .inflate (R.layout.native_adv_ad_content_lg, null);
        wansaScreen.populateContentAd (contentAd, contentAdView);
        // Clearing the frame first leaves only the newest ad in it.
        frameLayout.removeAllViews ();
        frameLayout.addView (contentAdView);
    }
}
