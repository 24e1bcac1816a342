/*
 * Shows a loaded native app-install ad on the owning KoganTV_42HVAA screen. A fresh ad view is
 * inflated, the activity fills it, and then it is swapped into the fl_adplaceholder_lg frame.
 */
package renlevia.universal.tv.remote.control;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeAppInstallAdView;

import newuniversal.tv.lcd.remote.control.R;

class KoganInstallAdListener implements com.google.android.gms.ads.formats.NativeAppInstallAd.OnAppInstallAdLoadedListener {
    final KoganTV_42HVAA koganTV;

    KoganInstallAdListener(KoganTV_42HVAA koganTV_42HVAA) {
        this.koganTV = koganTV_42HVAA;
    }

    @Override
    public void onAppInstallAdLoaded(com.google.android.gms.ads.formats.NativeAppInstallAd appInstallAd) {
        // Inflated without a parent, and attached only after it has been filled.
        NativeAppInstallAdView myAppInstallAdView = (NativeAppInstallAdView) this.koganTV.getLayoutInflater().inflate(R.layout.native_adv_app_install_lg, null);
        // The view is filled before the frame is cleared, so the previous ad stays on screen until
        // the new view is ready.
        this.koganTV.populateAppInstallAd(appInstallAd, myAppInstallAdView);
        ((FrameLayout) this.koganTV.findViewById(R.id.fl_adplaceholder_lg)).removeAllViews();
        ((FrameLayout) this.koganTV.findViewById(R.id.fl_adplaceholder_lg)).addView(myAppInstallAdView);
    }
}
