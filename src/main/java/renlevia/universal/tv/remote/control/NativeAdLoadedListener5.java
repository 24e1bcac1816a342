/*
 * When an app-install native ad arrives, this listener inflates the large ad layout, has the
 * SabaTV activity fill it through populateAppInstallAd, and puts it in the activity's placeholder
 * frame.
 */
package renlevia.universal.tv.remote.control;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeAppInstallAdView;

import newuniversal.tv.lcd.remote.control.R;

class NativeAdLoadedListener5 implements com.google.android.gms.ads.formats.NativeAppInstallAd.OnAppInstallAdLoadedListener {
    final SabaTV activity;

    NativeAdLoadedListener5(SabaTV activity) {
        this.activity = activity;
    }

    @Override
    public void onAppInstallAdLoaded(com.google.android.gms.ads.formats.NativeAppInstallAd ad) {
        FrameLayout frameLayout =
                (FrameLayout) activity.findViewById(R.id.fl_adplaceholder_lg);
        NativeAppInstallAdView adView = (NativeAppInstallAdView) activity.getLayoutInflater()
                .inflate(R.layout.native_adv_app_install_lg, null);
        // The ad's assets are bound before the view is attached; removeAllViews then clears any
        // earlier ad, so only this one shows.
        activity.populateAppInstallAd(ad, adView);
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
