/*
 * When an app-install native ad loads, this inflates the large ad layout, lets the ScottTV screen
 * fill it with the ad, and puts it into that screen's placeholder frame.
 */
package renlevia.universal.tv.remote.control;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeAppInstallAdView;

import newuniversal.tv.lcd.remote.control.R;

class NativeAdLoadedListener2 implements com.google.android.gms.ads.formats.NativeAppInstallAd.OnAppInstallAdLoadedListener {
    final ScottTV owner;

    NativeAdLoadedListener2(ScottTV screen) {
        owner = screen;
    }

    @Override
    public void onAppInstallAdLoaded(com.google.android.gms.ads.formats.NativeAppInstallAd nativeAd) {
        FrameLayout frameLayout =
                (FrameLayout) owner.findViewById(R.id.fl_adplaceholder_lg);
        NativeAppInstallAdView adView = (NativeAppInstallAdView) owner.getLayoutInflater()
                .inflate(R.layout.native_adv_app_install_lg, null);
        // The ad view is filled before the frame gets it, so the placeholder never holds an empty
        // layout.
        owner.populateInstallAd(nativeAd, adView);
        // Clearing first leaves only the newest ad in the placeholder when ads load again.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
