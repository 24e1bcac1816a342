/*
 * Fills Horizon_STB's ad slot when a native app-install ad loads: a new ad view is inflated from
 * native_adv_app_install_lg, populated by the activity, and made the placeholder's only child.
 */
package renlevia.universal.tv.remote.control;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeAppInstallAdView;

import newuniversal.tv.lcd.remote.control.R;

class HorizonAdLoadedListener
        implements com.google.android.gms.ads.formats.NativeAppInstallAd.OnAppInstallAdLoadedListener {
    final Horizon_STB horizonStb;

    HorizonAdLoadedListener(Horizon_STB horizon_STB) {
        horizonStb = horizon_STB;
    }

    @Override
    public void onAppInstallAdLoaded(com.google.android.gms.ads.formats.NativeAppInstallAd appInstallAd) {
        FrameLayout frameLayout = (FrameLayout) horizonStb.findViewById(R.id.fl_adplaceholder_lg);
        NativeAppInstallAdView nativeAppInstallAdView = (NativeAppInstallAdView) horizonStb.getLayoutInflater().inflate(R.layout.native_adv_app_install_lg, null);

        horizonStb.populateAppInstallAd(appInstallAd, nativeAppInstallAdView);
        // Clearing first means a later ad replaces the earlier one instead of stacking beside it.
        frameLayout.removeAllViews();
        frameLayout.addView(nativeAppInstallAdView);
    }
}
