/*
 * Native app install ad callback that places each loaded ad in the held Vizio object's
 * fl_adplaceholder_lg frame, using a view inflated from native_adv_app_install_lg and filled by
 * populateAppInstallAdView.
 */
package renlevia.universal.tv.remote.control;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;

import newuniversal.tv.lcd.remote.control.R;

// Shows a loaded app install ad in the screen's ad placeholder
class VizioNativeAppInstallAdListener implements NativeAppInstallAd.OnAppInstallAdLoadedListener {
    final Vizio vizio;

    VizioNativeAppInstallAdListener(Vizio vizio2) {
        this.vizio = vizio2;
    }

    @Override
    public void onAppInstallAdLoaded(NativeAppInstallAd appInstallAd) {
        FrameLayout frameLayout = (FrameLayout) this.vizio.findViewById(R.id.fl_adplaceholder_lg);
        NativeAppInstallAdView adView = (NativeAppInstallAdView) this.vizio.getLayoutInflater().inflate(R.layout.native_adv_app_install_lg, null);
        this.vizio.populateAppInstallAdView(appInstallAd, adView);
        // The frame is emptied first, so a later load replaces the earlier ad instead of stacking
        // beside it.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
