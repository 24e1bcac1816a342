/*
 * Shows a loaded native app-install ad on the LG_TV screen: it inflates an ad view, lets the
 * activity fill it through populateNativeAd, and puts it into the ad placeholder frame.
 */
package renlevia.universal.tv.remote.control;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeAppInstallAd;

import newuniversal.tv.lcd.remote.control.R;

class LgNativeAdListener implements NativeAppInstallAd.OnAppInstallAdLoadedListener {

    final LG_TV lgTvActivity;

    LgNativeAdListener(LG_TV lgTvActivity) {
        this.lgTvActivity = lgTvActivity;
    }


    @Override
    public void onAppInstallAdLoaded(NativeAppInstallAd nativeAppInstallAd) {
        FrameLayout frameLayout = (FrameLayout) lgTvActivity.findViewById(R.id.fl_adplaceholder_lg);
        NativeAppInstallAdView adView = (NativeAppInstallAdView) lgTvActivity.getLayoutInflater()
                .inflate(R.layout.native_adv_app_install_lg, null);
        lgTvActivity.populateNativeAd(lgTvActivity, nativeAppInstallAd, adView);
        // Clearing the frame first means a later ad replaces the earlier one instead of being
        // added next to it.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
