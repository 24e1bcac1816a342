/*
 * When an app-install native ad arrives, inflates a fresh ad view, has the AudioSonic activity
 * fill it from the ad, and puts it into that activity's placeholder frame.
 */
package renlevia.universal.tv.remote.control;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;

import newuniversal.tv.lcd.remote.control.R;

class NativeAppInstallListener implements NativeAppInstallAd.OnAppInstallAdLoadedListener {
    final AudioSonic audioSonic;

    NativeAppInstallListener(AudioSonic audioSonic) {
        this.audioSonic = audioSonic;
    }

    @Override
    public void onAppInstallAdLoaded(NativeAppInstallAd ad) {
        FrameLayout frameLayout = (FrameLayout) audioSonic.findViewById(R.id.fl_adplaceholder_lg);
        NativeAppInstallAdView adView = (NativeAppInstallAdView) audioSonic.getLayoutInflater()
                .inflate(R.layout.native_adv_app_install_lg, null);
        audioSonic.populateAppInstallAd(ad, adView);
        // Clearing the frame first means it holds only the newest ad view when more than one ad
        // loads over the activity's life.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
