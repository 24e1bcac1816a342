/*
 * Fills the VivaxTV screen's ad placeholder frame when a native app-install ad arrives. It
 * inflates a fresh ad view, lets the static VivaxTV.bindAppInstallAd bind the ad's assets to it,
 * then swaps the view into the frame.
 */
package renlevia.universal.tv.remote.control;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;

import newuniversal.tv.lcd.remote.control.R;

class NativeAppInstallAdListener2 implements NativeAppInstallAd.OnAppInstallAdLoadedListener {
    final VivaxTV activity;

    NativeAppInstallAdListener2(VivaxTV MainActivity) {

        activity = MainActivity;
    }

    @Override
    public void onAppInstallAdLoaded(NativeAppInstallAd nvi) {

        FrameLayout fl = activity.findViewById(R.id.fl_adplaceholder_lg);
        final NativeAppInstallAdView adView = (NativeAppInstallAdView) activity.getLayoutInflater()
                .inflate(R.layout.native_adv_app_install_lg, null);

        VivaxTV.bindAppInstallAd(activity, nvi, adView);
        // Clearing the frame first leaves only the newest ad in it.
        fl.removeAllViews();
        fl.addView(adView);

    }
}
