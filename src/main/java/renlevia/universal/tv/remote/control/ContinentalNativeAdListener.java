/*
 * Places a loaded app-install native ad into the Continental activity. Each time an ad arrives, it
 * inflates a fresh ad view, has the activity fill it in, and replaces whatever the placeholder
 * held.
 */
package renlevia.universal.tv.remote.control;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeAppInstallAdView;

import newuniversal.tv.lcd.remote.control.R;

class ContinentalNativeAdListener implements com.google.android.gms.ads.formats.NativeAppInstallAd.OnAppInstallAdLoadedListener {
    final Continental activity;

    ContinentalNativeAdListener(Continental activity) {
        this.activity = activity;
    }

    @Override
    public void onAppInstallAdLoaded(com.google.android.gms.ads.formats.NativeAppInstallAd ad) {
        FrameLayout frameLayout =
                activity.findViewById(R.id.fl_adplaceholder_lg);
        // Inflating with a null parent means the root's layout params are not applied until it is
        // added below.
        NativeAppInstallAdView adView = (NativeAppInstallAdView) activity.getLayoutInflater()
                .inflate(R.layout.native_adv_app_install_lg, null);
        // The activity binds the ad's assets to the view before it is shown.
        activity.populateAppInstallAd(ad, adView);
        // Clearing first keeps at most one ad view in the placeholder.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
