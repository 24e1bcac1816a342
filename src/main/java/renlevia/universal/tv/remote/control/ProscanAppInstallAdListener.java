/*
 * Once an app install ad loads, the callback inflates a new ad view, has ProscanTV's
 * populateAppInstallAd fill it, and places it in that activity's placeholder frame.
 */
package renlevia.universal.tv.remote.control;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;

import newuniversal.tv.lcd.remote.control.R;

// Shows the loaded app install ad in the ad placeholder
class ProscanAppInstallAdListener implements NativeAppInstallAd.OnAppInstallAdLoadedListener {
    final ProscanTV tv;

    ProscanAppInstallAdListener(ProscanTV tv) {
        this.tv = tv;
    }

    @Override
    public void onAppInstallAdLoaded(NativeAppInstallAd ad) {
        FrameLayout frameLayout =
                (FrameLayout) tv.findViewById(R.id.fl_adplaceholder_lg);
        NativeAppInstallAdView adView = (NativeAppInstallAdView) tv.getLayoutInflater()
                .inflate(R.layout.native_adv_app_install_lg, null);
        tv.populateAppInstallAd(ad, adView);
        // Emptying the frame before adding leaves exactly one ad shown, and a later load replaces
        // it.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);

    }
}
