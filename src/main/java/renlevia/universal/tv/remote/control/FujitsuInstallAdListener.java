/*
 * Shows each loaded app-install native ad in the FujitsuTV host's fl_adplaceholder_lg frame, in
 * place of whatever the frame held.
 */
package renlevia.universal.tv.remote.control;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeAppInstallAd;

import newuniversal.tv.lcd.remote.control.R;

class FujitsuInstallAdListener implements NativeAppInstallAd.OnAppInstallAdLoadedListener {
    final FujitsuTV host;

    FujitsuInstallAdListener(FujitsuTV host) {
        this.host = host;
    }

    @Override
    public void onAppInstallAdLoaded(NativeAppInstallAd ad) {
        FrameLayout frameLayout =
                host.findViewById(R.id.fl_adplaceholder_lg);
        // The inflated root must be a NativeAppInstallAdView; any other root type makes this cast
        // throw.
        NativeAppInstallAdView adView = (NativeAppInstallAdView) host.getLayoutInflater()
                .inflate(R.layout.native_adv_app_install_lg, null);
        host.populateAppInstallAd(ad, adView);
        // Emptying the frame before adding keeps exactly one ad view in it after each load.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
