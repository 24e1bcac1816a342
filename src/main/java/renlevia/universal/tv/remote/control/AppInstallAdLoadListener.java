/*
 * Receives a native app install ad from the Google Mobile Ads loader and puts it on the Humax
 * screen. It inflates a detached ad view, has the screen fill it through populateAppInstallAd,
 * then swaps it into the placeholder frame.
 */
package renlevia.universal.tv.remote.control;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeAppInstallAdView;

import newuniversal.tv.lcd.remote.control.R;

class AppInstallAdLoadListener implements com.google.android.gms.ads.formats.NativeAppInstallAd.OnAppInstallAdLoadedListener {
    /**
     * The screen supplies the view lookup, the inflater and the fill method; its layout must
     * contain fl_adplaceholder_lg or the frame lookup yields null.
     */
    final Humax humax;

    AppInstallAdLoadListener(Humax humax) {
        this.humax = humax;
    }

    // Shows the loaded app install ad in the placeholder
    @Override
    public void onAppInstallAdLoaded(com.google.android.gms.ads.formats.NativeAppInstallAd ad) {
        FrameLayout frameLayout = (FrameLayout) this.humax.findViewById(R.id.fl_adplaceholder_lg);
        NativeAppInstallAdView nativeAppInstallAdView = (NativeAppInstallAdView) this.humax.getLayoutInflater().inflate(R.layout.native_adv_app_install_lg, null);
        this.humax.populateAppInstallAd(ad, nativeAppInstallAdView);
        // Clearing first means a later ad replaces the earlier one instead of stacking beside it.
        frameLayout.removeAllViews();
        frameLayout.addView(nativeAppInstallAdView);
    }
}
