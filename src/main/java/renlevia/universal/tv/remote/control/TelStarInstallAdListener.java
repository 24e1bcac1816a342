/*
 * Shows each loaded app-install native ad in the TelStarSTB host's fl_adplaceholder_lg frame, in
 * place of anything shown there before.
 */
package renlevia.universal.tv.remote.control;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeAppInstallAd;

import newuniversal.tv.lcd.remote.control.R;

class TelStarInstallAdListener implements NativeAppInstallAd.OnAppInstallAdLoadedListener
{
    final TelStarSTB host;

    TelStarInstallAdListener(TelStarSTB host)
    {
        this.host = host;
    }

    @Override
    public void onAppInstallAdLoaded(NativeAppInstallAd ad) {
        FrameLayout frameLayout =
                host.findViewById(R.id.fl_adplaceholder_lg);
        // This cast throws unless the layout's root is a NativeAppInstallAdView.
        NativeAppInstallAdView adView = (NativeAppInstallAdView) host.getLayoutInflater()
                .inflate(R.layout.native_adv_app_install_lg, null);
        host.populateAppInstallAd(ad, adView);
        // host.populateAppInstallAd has filled the view; emptying the frame keeps at most one ad
        // in it.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
