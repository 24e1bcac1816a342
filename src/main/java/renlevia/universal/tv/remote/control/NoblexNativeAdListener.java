/*
 * When a native app-install ad loads for the Noblex screen, it inflates the ad layout and passes
 * the ad and view to a static Noblex helper to fill it. It then puts the view into the placeholder
 * frame in place of any earlier ad.
 */
package renlevia.universal.tv.remote.control;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeAppInstallAdView;

import newuniversal.tv.lcd.remote.control.R;

class NoblexNativeAdListener implements com.google.android.gms.ads.formats.NativeAppInstallAd.OnAppInstallAdLoadedListener {
    final Noblex noblex;

    NoblexNativeAdListener(Noblex noblex) {
        this.noblex = noblex;
    }

    @Override
    public void onAppInstallAdLoaded(com.google.android.gms.ads.formats.NativeAppInstallAd nativeAppInstallAd) {
        FrameLayout frameLayout = (FrameLayout) noblex.findViewById(R.id.fl_adplaceholder_lg);
        NativeAppInstallAdView nativeAppInstallAdView = (NativeAppInstallAdView) noblex.getLayoutInflater().inflate(R.layout.native_adv_app_install_lg, null);
        // The view must be filled here, before it is added to the frame below.
        Noblex.access$1300(noblex, nativeAppInstallAd, nativeAppInstallAdView);
        // Removing old children first means each new ad replaces the last one rather than stacking
        // beside it.
        frameLayout.removeAllViews();
        frameLayout.addView(nativeAppInstallAdView);
    }
}
