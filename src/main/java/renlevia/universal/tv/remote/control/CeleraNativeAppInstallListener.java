/*
 * Reacts to a native app-install ad load by inflating a fresh ad view, letting CeleraTV fill it
 * through populateAppInstallAd, and showing it in CeleraTV's ad placeholder.
 */
package renlevia.universal.tv.remote.control;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeAppInstallAdView;

import newuniversal.tv.lcd.remote.control.R;

class CeleraNativeAppInstallListener implements com.google.android.gms.ads.formats.NativeAppInstallAd.OnAppInstallAdLoadedListener {
    final CeleraTV celera;

    CeleraNativeAppInstallListener(CeleraTV ct) {
        this.celera = ct;
    }

    @Override
    public void onAppInstallAdLoaded(com.google.android.gms.ads.formats.NativeAppInstallAd nativeAppInstallAd) {
        FrameLayout frameLayout = (FrameLayout) celera.findViewById(R.id.fl_adplaceholder_lg);
        NativeAppInstallAdView adView = (NativeAppInstallAdView) celera.getLayoutInflater()
                .inflate(R.layout.native_adv_app_install_lg, null);
        celera.populateAppInstallAd(nativeAppInstallAd, adView);
        // Clearing the placeholder first makes each newly loaded ad replace the one shown before
        // instead of sitting beside it.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
