/*
 * Handles a loaded native app-install ad for the VenturerTV screen. It finds the placeholder frame
 * and inflates the app-install layout. The activity then fills that view from the ad, and the view
 * replaces the frame's contents.
 */
package renlevia.universal.tv.remote.control;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeAppInstallAdView;

import newuniversal.tv.lcd.remote.control.R;

class VenturerAppInstallAdListener implements com.google.android.gms.ads.formats.NativeAppInstallAd.OnAppInstallAdLoadedListener {
    final VenturerTV venturerTv;

    VenturerAppInstallAdListener(VenturerTV tv) {
        this.venturerTv = tv;
    }

    @Override
    public void onAppInstallAdLoaded(com.google.android.gms.ads.formats.NativeAppInstallAd obj) {
        FrameLayout frameLayout = (FrameLayout) this.venturerTv.findViewById(R.id.fl_adplaceholder_lg);
        NativeAppInstallAdView adView = (NativeAppInstallAdView) this.venturerTv.getLayoutInflater().inflate(R.layout.native_adv_app_install_lg, (ViewGroup) null);
        venturerTv.populateAppInstallAdView(obj, adView);
        // Clearing the frame first leaves only the newest ad visible when another ad loads later.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
