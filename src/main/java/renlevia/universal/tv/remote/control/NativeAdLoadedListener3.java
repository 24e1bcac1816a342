/*
 * Shows a loaded native app-install ad in the activity's ad placeholder. The callback inflates a
 * fresh ad view, passes it with the ad to the activity's populateAppInstallAdView, then makes it
 * the placeholder's only child.
 */
package renlevia.universal.tv.remote.control;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeAppInstallAdView;

import newuniversal.tv.lcd.remote.control.R;

class NativeAdLoadedListener3 implements com.google.android.gms.ads.formats.NativeAppInstallAd.OnAppInstallAdLoadedListener {

    final ILO_TV activity;

    NativeAdLoadedListener3(final ILO_TV activity1) {
        this.activity = activity1;
    }

    public void onAppInstallAdLoaded(final com.google.android.gms.ads.formats.NativeAppInstallAd appInstallAd) {
        final FrameLayout frameLayout = (FrameLayout) this.activity.findViewById(R.id.fl_adplaceholder_lg);
        final NativeAppInstallAdView appInstallAdView = (NativeAppInstallAdView) this.activity.getLayoutInflater().inflate(R.layout.native_adv_app_install_lg, null);
        this.activity.populateAppInstallAdView(appInstallAd, appInstallAdView);
        // Clearing first makes a later ad replace the earlier one instead of stacking beside it.
        frameLayout.removeAllViews();
        frameLayout.addView(appInstallAdView);
    }
}
