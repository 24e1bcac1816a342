/*
 * Shows a loaded app-install native ad in the Telefunken activity: it inflates a fresh ad view,
 * hands the ad and that view to Telefunken.access$1300, then swaps the view into the placeholder
 * frame.
 */
package renlevia.universal.tv.remote.control;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;

import newuniversal.tv.lcd.remote.control.R;

class AdLoadedListener2 implements NativeAppInstallAd.OnAppInstallAdLoadedListener {
    final Telefunken activity;

    AdLoadedListener2(Telefunken telefunken) {
        this.activity = telefunken;
    }

    @Override
    public void onAppInstallAdLoaded(NativeAppInstallAd nativeAppInstallAd) {
        FrameLayout frameLayout = (FrameLayout) this.activity.findViewById(R.id.fl_adplaceholder_lg);
        NativeAppInstallAdView nativeAppInstallAdView = (NativeAppInstallAdView) this.activity.getLayoutInflater().inflate(R.layout.native_adv_app_install_lg, null);
        Telefunken.access$1300(this.activity, nativeAppInstallAd, nativeAppInstallAdView);
        // Clearing first means the frame holds only the newest ad view when more than one ad
        // loads.
        frameLayout.removeAllViews();
        frameLayout.addView(nativeAppInstallAdView);
    }
}
