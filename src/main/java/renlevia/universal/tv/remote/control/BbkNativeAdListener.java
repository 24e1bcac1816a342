/*
 * When a native app-install ad finishes loading, inflates the large app-install layout, fills it
 * from the loaded ad through BBK.access$1300, and puts it into BBK's fl_adplaceholder_lg frame.
 */
package renlevia.universal.tv.remote.control;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeAppInstallAd;

import newuniversal.tv.lcd.remote.control.R;

class BbkNativeAdListener implements NativeAppInstallAd.OnAppInstallAdLoadedListener {
    final BBK bbk;

    BbkNativeAdListener(BBK bbk) {
        this.bbk = bbk;
    }

    @Override
    public void onAppInstallAdLoaded(NativeAppInstallAd appInstallAd) {
        FrameLayout adPlaceholderLg = (FrameLayout)bbk.findViewById(R.id.fl_adplaceholder_lg);
        NativeAppInstallAdView adView = (NativeAppInstallAdView)bbk.getLayoutInflater().inflate(R.layout.native_adv_app_install_lg, null);
        BBK.access$1300(bbk, appInstallAd, adView);
        // Empties the frame before adding, so a newly loaded ad replaces the earlier one instead
        // of sitting beside it.
        adPlaceholderLg.removeAllViews();
        adPlaceholderLg.addView(adView);
    }
}
