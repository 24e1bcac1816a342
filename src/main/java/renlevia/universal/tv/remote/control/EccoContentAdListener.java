/*
 * Displays a loaded native content ad by inflating the content-ad layout, having the host's
 * bindContentAd fill it, and placing it into the placeholder frame.
 */
package renlevia.universal.tv.remote.control;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;

import newuniversal.tv.lcd.remote.control.R;

class EccoContentAdListener implements NativeContentAd.OnContentAdLoadedListener {
    final Ecco hostEcco;

    EccoContentAdListener(Ecco host) {
        hostEcco = host;
    }

    @Override
    public void onContentAdLoaded(NativeContentAd nativeContentAd) {
        FrameLayout frameLayout = (FrameLayout) hostEcco.findViewById(R.id.fl_adplaceholder_lg);
        NativeContentAdView adView = (NativeContentAdView) hostEcco.getLayoutInflater()
                .inflate(R.layout.native_adv_ad_content_lg, null);
        hostEcco.bindContentAd(nativeContentAd, adView);
        // Old views are removed first, so only the most recent ad stays in the frame.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
