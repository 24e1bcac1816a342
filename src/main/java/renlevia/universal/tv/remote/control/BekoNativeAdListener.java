/*
 * When an app-install native ad finishes loading, this inflates the ad view layout, has BekoTV
 * fill it with the ad's content, then puts it into the ad placeholder frame.
 */
package renlevia.universal.tv.remote.control;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeAppInstallAdView;

import newuniversal.tv.lcd.remote.control.R;

class BekoNativeAdListener implements com.google.android.gms.ads.formats.NativeAppInstallAd.OnAppInstallAdLoadedListener {
    final BekoTV activity;

    BekoNativeAdListener(BekoTV activity) {
        this.activity = activity;
    }

    @Override
    public void onAppInstallAdLoaded(com.google.android.gms.ads.formats.NativeAppInstallAd ad) {
        FrameLayout frameLayout = activity.findViewById(R.id.fl_adplaceholder_lg);
        NativeAppInstallAdView adView = (NativeAppInstallAdView) activity.getLayoutInflater()
                .inflate(R.layout.native_adv_app_install_lg, null);
        activity.populateAppInstallAd(ad, adView);
        // Clearing the frame first keeps only one ad in the placeholder when a later ad loads.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
