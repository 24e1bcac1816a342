/*
 * Shows each loaded app-install native ad in the ISymphony host's fl_adplaceholder_lg frame, in
 * place of the frame's earlier contents.
 */
package renlevia.universal.tv.remote.control;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeAppInstallAd;

import newuniversal.tv.lcd.remote.control.R;

class SymphonyInstallAdListener implements NativeAppInstallAd.OnAppInstallAdLoadedListener
{
    final ISymphony host;

    SymphonyInstallAdListener(ISymphony host)
    {
        this.host = host;
    }

    @Override
    public void onAppInstallAdLoaded(NativeAppInstallAd ad) {
        FrameLayout frameLayout =
                host.findViewById(R.id.fl_adplaceholder_lg);
        // This cast holds only if the inflated layout's root is a NativeAppInstallAdView.
        NativeAppInstallAdView adView = (NativeAppInstallAdView) host.getLayoutInflater()
                .inflate(R.layout.native_adv_app_install_lg, null);
        host.populateAppInstallAd(ad, adView);
        // host.populateAppInstallAd has filled the view; clearing the frame keeps only this ad in
        // it.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
