/*
 * Shows a loaded native app-install ad on a Rubin screen: it inflates a NativeAppInstallAdView,
 * has the screen fill it through populateAppInstallAd, and then replaces whatever the placeholder
 * frame held with that view.
 */
package renlevia.universal.tv.remote.control;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeAppInstallAdView;

import newuniversal.tv.lcd.remote.control.R;

class RubinAppInstallAdListener implements com.google.android.gms.ads.formats.NativeAppInstallAd.OnAppInstallAdLoadedListener {

    private final Rubin rubin;

    RubinAppInstallAdListener(Rubin rubin) {
        this.rubin = rubin;
    }

    @Override
    public void onAppInstallAdLoaded(com.google.android.gms.ads.formats.NativeAppInstallAd appInstallAd) {
        FrameLayout frameLayout = (FrameLayout) rubin.findViewById (R.id.fl_adplaceholder_lg);
        NativeAppInstallAdView appInstallAdView = (NativeAppInstallAdView) rubin.getLayoutInflater ()
                .inflate (R.layout.native_adv_app_install_lg, null);
        rubin.populateAppInstallAd (appInstallAd, appInstallAdView);
        // Removing the old views first leaves only the newest ad in the frame.
        frameLayout.removeAllViews ();
        frameLayout.addView (appInstallAdView);
    }
}
