/*
 * On each app-install native ad load, inflates a new large app-install ad view, has Ecco bind the
 * ad into it with bindAppInstallAd, and puts it in Ecco's placeholder frame.
 */
package renlevia.universal.tv.remote.control;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeAppInstallAd;

import newuniversal.tv.lcd.remote.control.R;

class EccoNativeAdListener implements NativeAppInstallAd.OnAppInstallAdLoadedListener {
    final Ecco ecco;

    EccoNativeAdListener(Ecco ecco) {
        this.ecco = ecco;
    }

    @Override
    public void onAppInstallAdLoaded(NativeAppInstallAd nativeAd) {
        FrameLayout frameLayout = (FrameLayout) this.ecco.findViewById(R.id.fl_adplaceholder_lg);
        NativeAppInstallAdView adView = (NativeAppInstallAdView) this.ecco.getLayoutInflater().inflate(R.layout.native_adv_app_install_lg, null);
        this.ecco.bindAppInstallAd(nativeAd, adView);
        // The frame is emptied before the new view is added, so only the latest loaded ad stays
        // visible.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
