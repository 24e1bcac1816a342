/*
 * Shows a loaded native app-install ad: it inflates the ad layout, has the host fill it through
 * populateAppInstallAd, and then swaps it into the host's placeholder frame.
 */
package renlevia.universal.tv.remote.control;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;

import newuniversal.tv.lcd.remote.control.R;

class AppInstallAdListener2 implements NativeAppInstallAd.OnAppInstallAdLoadedListener {
    final BGH hostBgh;

    AppInstallAdListener2(BGH host) {
        hostBgh = host;
    }

    @Override
    public void onAppInstallAdLoaded(NativeAppInstallAd nativeAppInstallAd) {
        FrameLayout frameLayout = (FrameLayout) hostBgh.findViewById(R.id.fl_adplaceholder_lg);
        NativeAppInstallAdView adView = (NativeAppInstallAdView) hostBgh.getLayoutInflater()
                .inflate(R.layout.native_adv_app_install_lg, null);
        hostBgh.populateAppInstallAd(nativeAppInstallAd, adView);
        // Clearing the frame first means each newly loaded ad replaces the earlier one instead of
        // stacking beside it.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
