/*
 * When a native app-install ad finishes loading, inflates an ad view for it, has the owning
 * activity fill that view from the ad, and shows it in the activity's ad placeholder frame.
 */
package renlevia.universal.tv.remote.control;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeAppInstallAdView;

import newuniversal.tv.lcd.remote.control.R;

class NativeAppInstallAdListener implements com.google.android.gms.ads.formats.NativeAppInstallAd.OnAppInstallAdLoadedListener {

    final Onida activity;

    NativeAppInstallAdListener(Onida onida) {
        this.activity=onida;
    }

    @Override
    public void onAppInstallAdLoaded(com.google.android.gms.ads.formats.NativeAppInstallAd nativeAppInstallAd) {
        // Show the app install ad.
        FrameLayout frameLayout = (FrameLayout) activity.findViewById(R.id.fl_adplaceholder_lg);
        NativeAppInstallAdView adView = (NativeAppInstallAdView) activity.getLayoutInflater()
                .inflate(R.layout.native_adv_app_install_lg, null);
        activity.populateAppInstallAd(nativeAppInstallAd, adView);
        // Clearing the placeholder first means a later load replaces the earlier ad instead of
        // stacking beside it.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
