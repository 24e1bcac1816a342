/*
 * Displays a loaded native content ad by inflating the content-ad layout, letting the host's
 * populateContentView fill it from the ad, and putting it into the placeholder frame.
 */
package renlevia.universal.tv.remote.control;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;

import newuniversal.tv.lcd.remote.control.R;

class CondorContentAdListener implements NativeContentAd.OnContentAdLoadedListener {
    final CondorTV hostCondorTv;

    CondorContentAdListener(CondorTV host) {
        hostCondorTv = host;
    }

    @Override
    public void onContentAdLoaded(NativeContentAd nativeContentAd) {
        FrameLayout frameLayout = (FrameLayout) hostCondorTv.findViewById(R.id.fl_adplaceholder_lg);
        NativeContentAdView adView = (NativeContentAdView) hostCondorTv.getLayoutInflater()
                .inflate(R.layout.native_adv_ad_content_lg, null);
        hostCondorTv.populateContentView(nativeContentAd, adView);
        // Removing old views first leaves exactly one ad view in the frame after each load.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
