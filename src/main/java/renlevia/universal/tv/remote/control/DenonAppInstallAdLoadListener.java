/*
 * Puts a loaded native app install ad on the DenonTV screen. It inflates an app install ad view
 * with no parent, has the screen fill its fields, then replaces whatever the placeholder frame
 * held.
 */
package renlevia.universal.tv.remote.control;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeAppInstallAdView;

import newuniversal.tv.lcd.remote.control.R;

class DenonAppInstallAdLoadListener implements com.google.android.gms.ads.formats.NativeAppInstallAd.OnAppInstallAdLoadedListener {
    final DenonTV denonTV;

    DenonAppInstallAdLoadListener(DenonTV tv) {
        this.denonTV = tv;
    }

    // Shows the loaded app install ad in the placeholder
    @Override
    public void onAppInstallAdLoaded(com.google.android.gms.ads.formats.NativeAppInstallAd ad) {
        FrameLayout frameLayout = (FrameLayout) this.denonTV.findViewById(R.id.fl_adplaceholder_lg);
        // The layout root must be a NativeAppInstallAdView or this cast throws; the null parent
        // leaves the view detached until addView below.
        NativeAppInstallAdView nativeAppInstallAdView = (NativeAppInstallAdView) this.denonTV.getLayoutInflater().inflate(R.layout.native_adv_app_install_lg, null);
        this.denonTV.populateAppInstallAdView(ad, nativeAppInstallAdView);
        // Removing old children first keeps a single ad in the frame across repeated loads.
        frameLayout.removeAllViews();
        frameLayout.addView(nativeAppInstallAdView);
    }
}
