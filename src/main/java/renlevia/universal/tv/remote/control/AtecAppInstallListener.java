/*
 * Puts a native app-install ad into the AtecTV activity's ad slot when the ad finishes loading. It
 * inflates the app-install layout, has the activity fill it from the ad, and then makes it the
 * slot's only child.
 */
package renlevia.universal.tv.remote.control;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeAppInstallAdView;

import newuniversal.tv.lcd.remote.control.R;

class AtecAppInstallListener implements com.google.android.gms.ads.formats.NativeAppInstallAd.OnAppInstallAdLoadedListener {
    final AtecTV atecTv;

    AtecAppInstallListener(AtecTV atecTV) {
        this.atecTv = atecTV;
    }

    @Override
    public void onAppInstallAdLoaded(com.google.android.gms.ads.formats.NativeAppInstallAd ad) {
        FrameLayout frameLayout = (FrameLayout) this.atecTv.findViewById(R.id.fl_adplaceholder_lg);
        // The layout is inflated with a null parent, so it is not attached yet; it goes into the
        // slot only after it has been filled.
        NativeAppInstallAdView nativeApp = (NativeAppInstallAdView) this.atecTv.getLayoutInflater().inflate(R.layout.native_adv_app_install_lg, null);
        this.atecTv.populateAppInstallAd(ad, nativeApp);
        // Clearing the slot first means a later ad replaces the earlier one instead of stacking
        // beside it.
        frameLayout.removeAllViews();
        frameLayout.addView(nativeApp);
    }
}
