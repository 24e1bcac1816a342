/*
 * When an app-install native ad finishes loading, inflates a fresh ad view and has the Dell
 * activity fill it through populateAppInstallAd. It then puts that view into the activity's
 * placeholder frame.
 */
package renlevia.universal.tv.remote.control;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeAppInstallAdView;

import newuniversal.tv.lcd.remote.control.R;

class InstallAdLoadedListener2 implements com.google.android.gms.ads.formats.NativeAppInstallAd.OnAppInstallAdLoadedListener {

    final Dell dell;

    InstallAdLoadedListener2(Dell dell) {
        this.dell = dell;
    }

    @Override
    public void onAppInstallAdLoaded(com.google.android.gms.ads.formats.NativeAppInstallAd appInstallAd) {
        FrameLayout frameLayout =
                dell.findViewById(R.id.fl_adplaceholder_lg);
        NativeAppInstallAdView adView = (NativeAppInstallAdView)

                dell.getLayoutInflater().inflate(R.layout.native_adv_app_install_lg, null);
        dell.populateAppInstallAd(appInstallAd, adView);
        // Clearing the frame first means each newly loaded ad replaces the previous one instead of
        // stacking beside it.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
