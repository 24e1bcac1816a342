/*
 * Receives a loaded native app-install ad, inflates an ad view for it, has the Kendo activity fill
 * that view from the ad, and places it in the activity's ad placeholder frame.
 */
package renlevia.universal.tv.remote.control;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;

import newuniversal.tv.lcd.remote.control.R;

class KendoAppInstallAdListener implements NativeAppInstallAd.OnAppInstallAdLoadedListener {
    final Kendo kendo;

    KendoAppInstallAdListener(Kendo kendo) {
        this.kendo = kendo;
    }

    @Override
    public void onAppInstallAdLoaded(NativeAppInstallAd ad) {
        FrameLayout layout = (FrameLayout)this.kendo.findViewById(R.id.fl_adplaceholder_lg);
        NativeAppInstallAdView adView = (NativeAppInstallAdView)this.kendo.getLayoutInflater().inflate(R.layout.native_adv_app_install_lg, null);
        this.kendo.populateAppInstallAd(ad, adView);
        // Clearing first means a later ad replaces the earlier one instead of stacking a second
        // view in the frame.
        layout.removeAllViews();
        layout.addView(adView);
    }
}
