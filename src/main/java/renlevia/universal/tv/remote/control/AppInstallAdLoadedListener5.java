/*
 * Fills the large placeholder on a ChallengerTV screen when a native app-install ad arrives. It
 * inflates the app-install layout with no parent and has tv's populateAppInstallAd bind the ad to
 * it. It then empties the placeholder and adds the new view, so only the latest ad is shown.
 */
package renlevia.universal.tv.remote.control;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeAppInstallAd;

import newuniversal.tv.lcd.remote.control.R;

class AppInstallAdLoadedListener5 implements NativeAppInstallAd.OnAppInstallAdLoadedListener {
    final ChallengerTV tv;

    AppInstallAdLoadedListener5(ChallengerTV oDonTV){
        this.tv = oDonTV;
    }
    @Override
    public void onAppInstallAdLoaded(NativeAppInstallAd nativeAppInstallAd) {
        FrameLayout frameLayout =
                (FrameLayout) tv.findViewById(R.id.fl_adplaceholder_lg);
        NativeAppInstallAdView adView = (NativeAppInstallAdView) tv.getLayoutInflater()
                .inflate(R.layout.native_adv_app_install_lg, null);
        tv.populateAppInstallAd(nativeAppInstallAd, adView);
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
