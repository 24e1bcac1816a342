/*
 * Puts each loaded app-install native ad into the CelcusTV host's fl_adplaceholder_lg frame, in
 * place of anything shown there before.
 */
package renlevia.universal.tv.remote.control;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeAppInstallAd;

import newuniversal.tv.lcd.remote.control.R;

class CelcusInstallAdListener implements NativeAppInstallAd.OnAppInstallAdLoadedListener
{
    final CelcusTV host;

    CelcusInstallAdListener(CelcusTV host)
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
        // CelcusTV.access$1300 receives the ad and view before the view goes on screen.
        CelcusTV.access$1300(host,ad, adView);
        // Clearing first means a later ad replaces this one rather than stacking under it.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
