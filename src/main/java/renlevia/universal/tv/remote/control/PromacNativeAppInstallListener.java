/*
 * Reacts to a native app-install ad load by inflating a fresh ad view, having Promac fill it
 * through populateAppInstallAd, and placing it in Promac's ad placeholder.
 */
package renlevia.universal.tv.remote.control;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeAppInstallAdView;

import newuniversal.tv.lcd.remote.control.R;

class PromacNativeAppInstallListener implements com.google.android.gms.ads.formats.NativeAppInstallAd.OnAppInstallAdLoadedListener {
    final Promac promac;

    PromacNativeAppInstallListener(Promac p) {
        this.promac = p;
    }

    @Override
    public void onAppInstallAdLoaded(com.google.android.gms.ads.formats.NativeAppInstallAd nativeAppInstallAd) {
        FrameLayout frameLayout = (FrameLayout) promac.findViewById(R.id.fl_adplaceholder_lg);
        NativeAppInstallAdView adView = (NativeAppInstallAdView) promac.getLayoutInflater()
                .inflate(R.layout.native_adv_app_install_lg, null);
        promac.populateAppInstallAd(nativeAppInstallAd, adView);
        // Clearing first makes each new ad replace the one shown before instead of stacking beside
        // it.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
