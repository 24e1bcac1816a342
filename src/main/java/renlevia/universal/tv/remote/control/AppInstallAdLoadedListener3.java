/*
 * Shows a loaded native app-install ad inside a Wansa activity. Each load inflates a fresh ad
 * view, has the activity fill it through populateAppInstallAd, then swaps it into the placeholder
 * frame.
 */
package renlevia.universal.tv.remote.control;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;

import newuniversal.tv.lcd.remote.control.R;

class AppInstallAdLoadedListener3 implements NativeAppInstallAd.OnAppInstallAdLoadedListener {
    final Wansa activity;

    AppInstallAdLoadedListener3(Wansa activity) {
        this.activity = activity;
    }

    @Override
    public void onAppInstallAdLoaded(NativeAppInstallAd ad) {
        FrameLayout frameLayout = (FrameLayout) this.activity.findViewById(R.id.fl_adplaceholder_lg);
        // The view is inflated with no parent, so it has no parent yet and can be added to the
        // frame below.
        NativeAppInstallAdView adView = (NativeAppInstallAdView) this.activity.getLayoutInflater().inflate(R.layout.native_adv_app_install_lg, null);
        this.activity.populateAppInstallAd(ad, adView);
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
