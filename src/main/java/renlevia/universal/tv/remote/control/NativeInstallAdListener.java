/*
 * When a native app-install ad finishes loading, inflates native_adv_app_install_lg, lets
 * NFusionSTB.populateAppInstallAd bind the ad to it, and replaces whatever the activity's
 * fl_adplaceholder_lg frame held.
 */
package renlevia.universal.tv.remote.control;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeAppInstallAdView;

import newuniversal.tv.lcd.remote.control.R;

class NativeInstallAdListener implements com.google.android.gms.ads.formats.NativeAppInstallAd.OnAppInstallAdLoadedListener {
    final NFusionSTB activity;

    NativeInstallAdListener(NFusionSTB nFusionSTB) {
        activity = nFusionSTB;
    }

    @Override
    public void onAppInstallAdLoaded(com.google.android.gms.ads.formats.NativeAppInstallAd nativeAppInstallAd) {
        FrameLayout frameLayout = (FrameLayout) activity.findViewById(R.id.fl_adplaceholder_lg);
        // Inflated with a null parent, so the root's XML layout attributes are dropped until
        // addView applies the frame's own.
        NativeAppInstallAdView appInstallAdView = (NativeAppInstallAdView) activity.getLayoutInflater().inflate(R.layout.native_adv_app_install_lg, null);
        activity.populateAppInstallAd(nativeAppInstallAd, appInstallAdView);
        // Clearing first means each newly loaded ad replaces the previous one rather than
        // stacking.
        frameLayout.removeAllViews();
        frameLayout.addView(appInstallAdView);
    }
}
