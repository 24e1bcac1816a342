/*
 * When a native app-install ad finishes loading, this inflates the app-install ad layout and has
 * the owning activity fill it through populateAppInstallAd. It then shows the filled view inside
 * the activity's placeholder frame.
 */
package renlevia.universal.tv.remote.control;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeAppInstallAdView;

import newuniversal.tv.lcd.remote.control.R;

class InstallAdLoadedHandler implements com.google.android.gms.ads.formats.NativeAppInstallAd.OnAppInstallAdLoadedListener {
    final Panasonic_TV panasonicTv;

    InstallAdLoadedHandler(Panasonic_TV panasonicTv) {
        this.panasonicTv = panasonicTv;
    }

    @Override
    public void onAppInstallAdLoaded(com.google.android.gms.ads.formats.NativeAppInstallAd ad) {
        FrameLayout frameLayout = (FrameLayout) this.panasonicTv.findViewById(R.id.fl_adplaceholder_lg);
        NativeAppInstallAdView adView = (NativeAppInstallAdView) this.panasonicTv.getLayoutInflater().inflate(R.layout.native_adv_app_install_lg, null);
        this.panasonicTv.populateAppInstallAd(ad, adView);
        // Clearing first leaves only one ad in the placeholder if this callback fires again.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
