/*
 * Shows a loaded native app-install ad in Sansui's fl_adplaceholder_lg frame, using a freshly
 * inflated ad view that the activity fills before it is attached.
 */
package renlevia.universal.tv.remote.control;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeAppInstallAdView;

import newuniversal.tv.lcd.remote.control.R;

class SansuiAdLoadedListener
        implements com.google.android.gms.ads.formats.NativeAppInstallAd.OnAppInstallAdLoadedListener {
    final Sansui sansui;

    SansuiAdLoadedListener(Sansui sansui) {
        this.sansui = sansui;
    }

    @Override
    public void onAppInstallAdLoaded(com.google.android.gms.ads.formats.NativeAppInstallAd appInstallAd) {
        FrameLayout frameLayout = (FrameLayout) sansui.findViewById(R.id.fl_adplaceholder_lg);
        // Inflated with a null parent, so the view joins the layout only at addView below, after
        // it has been populated.
        NativeAppInstallAdView nativeAppInstallAdView = (NativeAppInstallAdView) sansui.getLayoutInflater().inflate(R.layout.native_adv_app_install_lg, null);

        sansui.populateAppInstallAd(appInstallAd, nativeAppInstallAdView);
        frameLayout.removeAllViews();
        frameLayout.addView(nativeAppInstallAdView);
    }
}
