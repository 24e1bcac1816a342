/*
 * Displays a loaded native app-install ad for the Orange_STB activity. It inflates the app-install
 * layout, lets the activity fill it through populateAppInstallAdView, and puts it in the
 * fl_adplaceholder_lg frame. The frame is emptied first, so each newly loaded ad replaces the
 * previous one instead of being added beside it.
 */
package renlevia.universal.tv.remote.control;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeAppInstallAdView;

import newuniversal.tv.lcd.remote.control.R;

class OrangeNativeAdListener implements com.google.android.gms.ads.formats.NativeAppInstallAd.OnAppInstallAdLoadedListener {
    final Orange_STB activity;

    OrangeNativeAdListener(Orange_STB orange_STB) {
        this.activity = orange_STB;
    }

    @Override
    public void onAppInstallAdLoaded(com.google.android.gms.ads.formats.NativeAppInstallAd appInstallAd) {
        // Show the ad.

        FrameLayout frameLayout
                = (FrameLayout) this.activity.findViewById(R.id.fl_adplaceholder_lg);
        NativeAppInstallAdView adView
                = (NativeAppInstallAdView) this.activity.getLayoutInflater()
                .inflate(R.layout.native_adv_app_install_lg, null);
        this.activity.populateAppInstallAdView(appInstallAd, adView);
        frameLayout.removeAllViews();
        frameLayout.addView(adView);


    }
}
