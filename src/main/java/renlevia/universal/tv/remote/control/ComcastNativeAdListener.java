/*
 * When a native app-install ad loads for the Comcast set-top-box screen, it inflates the ad layout
 * and has the screen fill it with the ad's content. It then places the ad view in the placeholder
 * frame.
 */
package renlevia.universal.tv.remote.control;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeAppInstallAdView;

import newuniversal.tv.lcd.remote.control.R;

class ComcastNativeAdListener implements com.google.android.gms.ads.formats.NativeAppInstallAd.OnAppInstallAdLoadedListener {
    final Comcast_STB stb;

    ComcastNativeAdListener(Comcast_STB stb) {
        this.stb = stb;
    }

    @Override
    public void onAppInstallAdLoaded(com.google.android.gms.ads.formats.NativeAppInstallAd nativeAppInstallAd) {
        FrameLayout frameLayout = (FrameLayout) stb.findViewById(R.id.fl_adplaceholder_lg);
        // The layout is inflated with a null parent, so it is not attached to any view until
        // addView below.
        NativeAppInstallAdView nativeAppInstallAdView = (NativeAppInstallAdView) stb.getLayoutInflater().inflate(R.layout.native_adv_app_install_lg, null);
        stb.populateAppInstallAd(nativeAppInstallAd, nativeAppInstallAdView);
        // Clearing the frame first keeps only one ad in the placeholder when a later ad loads and
        // replaces an earlier one.
        frameLayout.removeAllViews();
        frameLayout.addView(nativeAppInstallAdView);
    }
}
