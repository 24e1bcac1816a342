/*
 * Shows a loaded native app-install ad inside the Admiral activity: the ad SDK calls
 * onAppInstallAdLoaded, which inflates a view, has the activity fill it, and makes it the
 * placeholder frame's only child.
 */
package renlevia.universal.tv.remote.control;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;

import newuniversal.tv.lcd.remote.control.R;

class AdmiralAppInstallListener implements NativeAppInstallAd.OnAppInstallAdLoadedListener {
    final Admiral activity;

    AdmiralAppInstallListener(Admiral admiral) {
        this.activity = admiral;
    }

    @Override
    public void onAppInstallAdLoaded(NativeAppInstallAd ad) {
        FrameLayout layout = (FrameLayout)this.activity.findViewById(R.id.fl_adplaceholder_lg);
        NativeAppInstallAdView adView = (NativeAppInstallAdView)this.activity.getLayoutInflater().inflate(R.layout.native_adv_app_install_lg, null);
        this.activity.populateAppInstallAd(ad, adView);
        // Clearing first means each later load replaces the earlier ad instead of stacking views.
        layout.removeAllViews();
        layout.addView(adView);
    }
}
