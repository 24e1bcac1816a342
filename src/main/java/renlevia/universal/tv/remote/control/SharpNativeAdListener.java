/*
 * When a native app-install ad loads, a new app-install ad view is inflated, filled through the
 * SHARP_TV screen's populateAppInstallAd, and shown as the only child of the fl_adplaceholder_lg
 * frame.
 */
package renlevia.universal.tv.remote.control;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;

import newuniversal.tv.lcd.remote.control.R;

class SharpNativeAdListener implements NativeAppInstallAd.OnAppInstallAdLoadedListener {
    final SHARP_TV activity;

    SharpNativeAdListener(SHARP_TV tv) {
        activity  = tv;
    }

    @Override
    public void onAppInstallAdLoaded(NativeAppInstallAd appInstallAd) {
        FrameLayout frameLayout = (FrameLayout) activity.findViewById(R.id.fl_adplaceholder_lg);
        NativeAppInstallAdView nativeAppInstallAdView = (NativeAppInstallAdView) activity.getLayoutInflater().inflate(R.layout.native_adv_app_install_lg, null);
        activity.populateAppInstallAd(appInstallAd, nativeAppInstallAdView);
        // Removing earlier children first makes each newly loaded ad replace the previous one.
        frameLayout.removeAllViews();
        frameLayout.addView(nativeAppInstallAdView);
    }
}
