/*
 * Handles a loaded native app-install ad for the MitsaiTV activity. It inflates the app-install
 * layout, has the activity fill it from the ad, and shows it in the ad placeholder frame.
 */
package renlevia.universal.tv.remote.control;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeAppInstallAdView;

import newuniversal.tv.lcd.remote.control.R;

class InstallAdLoadedListener implements com.google.android.gms.ads.formats.NativeAppInstallAd.OnAppInstallAdLoadedListener {

    final MitsaiTV tv;

    InstallAdLoadedListener(final MitsaiTV activity) {
        this.tv = activity;
    }

    @Override
    public void onAppInstallAdLoaded(com.google.android.gms.ads.formats.NativeAppInstallAd nativeAppInstallAd) {
        FrameLayout frameLayout =
                (FrameLayout) tv.findViewById(R.id.fl_adplaceholder_lg);
        NativeAppInstallAdView adView = (NativeAppInstallAdView) tv.getLayoutInflater()
                .inflate(R.layout.native_adv_app_install_lg, null);
        tv.populateAppInstallAd(nativeAppInstallAd, adView);
        // Emptying the frame first keeps exactly one ad view in the placeholder across repeated
        // loads.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
