/*
 * App-install ad callback for a Reliance_STB screen: it inflates the install ad layout, has the
 * activity fill it from the loaded ad, then puts it into the screen's ad placeholder in place of
 * whatever was there.
 */
package renlevia.universal.tv.remote.control;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeAppInstallAdView;

import newuniversal.tv.lcd.remote.control.R;

class NativeInstallAdLoadedListener implements com.google.android.gms.ads.formats.NativeAppInstallAd.OnAppInstallAdLoadedListener {
    final Reliance_STB activity;

    NativeInstallAdLoadedListener(Reliance_STB reliance) {
        activity = reliance;
    }

    @Override
    public void onAppInstallAdLoaded(com.google.android.gms.ads.formats.NativeAppInstallAd ad) {
        FrameLayout frameLayout = (FrameLayout) activity.findViewById(R.id.fl_adplaceholder_lg);
        NativeAppInstallAdView adView = (NativeAppInstallAdView) activity.getLayoutInflater()
                .inflate(R.layout.native_adv_app_install_lg, null);

        // Clear any previous install ad and add the new ad
        activity.populateAppInstallAdView(ad, adView);
        // Clearing before adding means each new load replaces the previous ad instead of adding a
        // second view.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
