/*
 * When a native app-install ad loads, inflates the ad layout with no parent and lets the SamsungTV
 * activity fill it through populateAppInstallAdView. It then swaps it into the placeholder frame.
 * Clearing the frame first means only the latest loaded ad stays shown.
 */
package renlevia.universal.tv.remote.control;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeAppInstallAdView;

import newuniversal.tv.lcd.remote.control.R;

class SamsungInstallAdListener implements com.google.android.gms.ads.formats.NativeAppInstallAd.OnAppInstallAdLoadedListener {

    final SamsungTV activity;

    SamsungInstallAdListener(SamsungTV activity) {
        this.activity = activity;
    }

    @Override
    public void onAppInstallAdLoaded(com.google.android.gms.ads.formats.NativeAppInstallAd appInstallAd) {
        FrameLayout frameLayout = (FrameLayout)activity.findViewById(R.id.fl_adplaceholder_lg);
        NativeAppInstallAdView adView = (NativeAppInstallAdView)activity.getLayoutInflater()
                .inflate(R.layout.native_adv_app_install_lg, null);
        activity.populateAppInstallAdView(appInstallAd, adView);
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
