/*
 * When a native app-install ad loads, builds a new ad view for it, has TCL fill it, then puts it
 * in the fl_adplaceholder_lg frame in place of anything shown before.
 */
package renlevia.universal.tv.remote.control;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeAppInstallAdView;

import newuniversal.tv.lcd.remote.control.R;

class TclAdLoadedListener
        implements com.google.android.gms.ads.formats.NativeAppInstallAd.OnAppInstallAdLoadedListener {
    final TCL tcl;

    TclAdLoadedListener(TCL tcl) {
        this.tcl = tcl;
    }

    @Override
    public void onAppInstallAdLoaded(com.google.android.gms.ads.formats.NativeAppInstallAd appInstallAd) {
        FrameLayout frameLayout = (FrameLayout) tcl.findViewById(R.id.fl_adplaceholder_lg);
        NativeAppInstallAdView nativeAppInstallAdView = (NativeAppInstallAdView) tcl.getLayoutInflater().inflate(R.layout.native_adv_app_install_lg, null);

        // Population happens before attachment, so the frame never shows an unfilled ad view.
        tcl.populateAppInstallAd(appInstallAd, nativeAppInstallAdView);
        frameLayout.removeAllViews();
        frameLayout.addView(nativeAppInstallAdView);
    }
}
