/*
 * When a native app-install ad finishes loading, inflates a fresh ad view, lets the UMC activity
 * fill it with the ad's content, and swaps it into that activity's placeholder frame.
 */
package renlevia.universal.tv.remote.control;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeAppInstallAdView;

import newuniversal.tv.lcd.remote.control.R;

class NativeAdLoadedListener implements com.google.android.gms.ads.formats.NativeAppInstallAd.OnAppInstallAdLoadedListener {
    final UMC activity;

    NativeAdLoadedListener(UMC umc) {
        this.activity = umc;
    }

    @Override
    public void onAppInstallAdLoaded(com.google.android.gms.ads.formats.NativeAppInstallAd appInstallAd) {
        FrameLayout frameLayout = (FrameLayout) this.activity.findViewById(R.id.fl_adplaceholder_lg);
        // Inflated with no parent, so the view only gains layout params when it is added to the
        // frame below.
        NativeAppInstallAdView appInstallAdView = (NativeAppInstallAdView) this.activity.getLayoutInflater().inflate(R.layout.native_adv_app_install_lg, null);
        this.activity.populateAppInstallAdView(appInstallAd, appInstallAdView);
        // Clearing the frame first keeps a single ad on screen; without it each new load would
        // stack another view.
        frameLayout.removeAllViews();
        frameLayout.addView(appInstallAdView);
    }
}
