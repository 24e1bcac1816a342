/*
 * App-install ad load callback for VestelTV. Each loaded ad is inflated into a new
 * NativeAppInstallAdView, filled by the activity's populateAppInstallAd and shown in the
 * activity's placeholder frame.
 */
package renlevia.universal.tv.remote.control;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeAppInstallAdView;

import newuniversal.tv.lcd.remote.control.R;

class VestelAppInstallAdListener implements com.google.android.gms.ads.formats.NativeAppInstallAd.OnAppInstallAdLoadedListener {
    final VestelTV vestelTV;

    VestelAppInstallAdListener(VestelTV vestelTV) {
        this.vestelTV = vestelTV;
    }

    // Inflates the app-install ad view, fills it and puts it into the placeholder.
    @Override
    public void onAppInstallAdLoaded(com.google.android.gms.ads.formats.NativeAppInstallAd ad) {
        FrameLayout frameLayout = (FrameLayout) this.vestelTV.findViewById(R.id.fl_adplaceholder_lg);
        // With a null parent, the inflated view is not attached to the hierarchy until the addView
        // call below.
        NativeAppInstallAdView adView = (NativeAppInstallAdView) this.vestelTV.getLayoutInflater().inflate(R.layout.native_adv_app_install_lg, null);
        this.vestelTV.populateAppInstallAd(ad, adView);
        // Old children are removed so each new ad replaces the previous one.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
