/*
 * Receives a loaded native app-install ad for an Arcelik screen. It inflates the app-install ad
 * layout, lets the activity fill it through populateAppInstallAdView, and swaps it into the
 * fl_adplaceholder_lg frame.
 */
package renlevia.universal.tv.remote.control;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeAppInstallAdView;

import newuniversal.tv.lcd.remote.control.R;

class AppInstallAdLoadedListener implements com.google.android.gms.ads.formats.NativeAppInstallAd.OnAppInstallAdLoadedListener {
    final Arcelik activity;

     AppInstallAdLoadedListener(Arcelik activity) {
        this.activity = activity;
    }

    @Override
    public void onAppInstallAdLoaded(com.google.android.gms.ads.formats.NativeAppInstallAd nativeAppInstallAd) {
        FrameLayout placeholder = (FrameLayout)this.activity.findViewById(R.id.fl_adplaceholder_lg);
        // Inflated with a null parent, so the view joins the screen only through the addView
        // below.
        NativeAppInstallAdView adView = (NativeAppInstallAdView)this.activity.getLayoutInflater().inflate(R.layout.native_adv_app_install_lg, null);
        this.activity.populateAppInstallAdView(nativeAppInstallAd, adView);
        // Clearing first means the placeholder holds only the newest ad, never a stack of earlier
        // ones.
        placeholder.removeAllViews();
        placeholder.addView(adView);
    }
}
