/*
 * Shows each loaded app-install native ad in the KonkaTV host's fl_adplaceholder_lg frame, in
 * place of whatever it held.
 */
package renlevia.universal.tv.remote.control;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeAppInstallAd;

import newuniversal.tv.lcd.remote.control.R;

class KonkaInstallAdListener implements NativeAppInstallAd.OnAppInstallAdLoadedListener
{
    final KonkaTV host;

    KonkaInstallAdListener(KonkaTV host)
    {
        this.host = host;
    }

    @Override
    public void onAppInstallAdLoaded(NativeAppInstallAd ad) {
        FrameLayout frameLayout =
                host.findViewById(R.id.fl_adplaceholder_lg);
        // The cast holds only when the layout's root is a NativeAppInstallAdView.
        NativeAppInstallAdView adView = (NativeAppInstallAdView) host.getLayoutInflater()
                .inflate(R.layout.native_adv_app_install_lg, null);
        host.populateAppInstallAd(ad, adView);
        // host.populateAppInstallAd has filled the view; clearing first leaves one ad in the
        // frame.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
