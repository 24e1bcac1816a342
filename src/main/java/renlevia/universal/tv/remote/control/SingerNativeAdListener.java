/*
 * Fills the Singer activity's placeholder frame with each loaded native app-install ad, inflating
 * a fresh view and letting the activity populate it.
 */
package renlevia.universal.tv.remote.control;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeAppInstallAdView;

import newuniversal.tv.lcd.remote.control.R;

class SingerNativeAdListener implements com.google.android.gms.ads.formats.NativeAppInstallAd.OnAppInstallAdLoadedListener {
    final Singer singer;

    SingerNativeAdListener(Singer activity) {
        this.singer = activity;
    }
    @Override
    public void onAppInstallAdLoaded(com.google.android.gms.ads.formats.NativeAppInstallAd ad) {
        FrameLayout frameLayout =
                (FrameLayout) singer.findViewById(R.id.fl_adplaceholder_lg);
        NativeAppInstallAdView adView = (NativeAppInstallAdView) singer.getLayoutInflater()
                .inflate(R.layout.native_adv_app_install_lg, null);
        // The view is filled before it is attached, so it appears already populated.
        singer.populateAppInstallAd(ad, adView);
        // Clearing first leaves just this ad in the frame when another one loads later.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
