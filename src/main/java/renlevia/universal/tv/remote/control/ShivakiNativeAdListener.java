/*
 * When a native app-install ad finishes loading, inflates the large app-install layout, has
 * Shivaki.populateAppInstallAd fill it from the loaded ad, and shows it in the fl_adplaceholder_lg
 * frame.
 */
package renlevia.universal.tv.remote.control;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeAppInstallAd;

import newuniversal.tv.lcd.remote.control.R;

class ShivakiNativeAdListener implements NativeAppInstallAd.OnAppInstallAdLoadedListener {
    final Shivaki shivaki;

    ShivakiNativeAdListener(Shivaki shivaki) {
        this.shivaki = shivaki;
    }

    @Override
    public void onAppInstallAdLoaded(NativeAppInstallAd appInstallAd) {
        FrameLayout adPlaceholderLg = (FrameLayout)shivaki.findViewById(R.id.fl_adplaceholder_lg);
        // Inflated without a parent, so nothing displays it until the frame adds it below.
        NativeAppInstallAdView adView = (NativeAppInstallAdView)shivaki.getLayoutInflater().inflate(R.layout.native_adv_app_install_lg, null);
        shivaki.populateAppInstallAd(appInstallAd, adView);
        // Clearing the frame first means each newly loaded ad replaces the one shown before.
        adPlaceholderLg.removeAllViews();
        adPlaceholderLg.addView(adView);
    }
}
