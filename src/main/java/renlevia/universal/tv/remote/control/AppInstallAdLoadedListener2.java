/*
 * When a native app-install ad finishes loading, inflates a new ad view from the large layout,
 * passes ad and view to the BroksonicTV activity's populateAppInstallAd, then swaps the result
 * into that activity's placeholder frame.
 */
package renlevia.universal.tv.remote.control;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;

import newuniversal.tv.lcd.remote.control.R;

class AppInstallAdLoadedListener2 implements NativeAppInstallAd.OnAppInstallAdLoadedListener {
    final BroksonicTV tv;

    AppInstallAdLoadedListener2(BroksonicTV tv) {
        this.tv = tv;
    }

    @Override
    public void onAppInstallAdLoaded(NativeAppInstallAd ad) {

        FrameLayout adPlaceholder = (FrameLayout) tv.findViewById(R.id.fl_adplaceholder_lg);
        NativeAppInstallAdView adView = (NativeAppInstallAdView) tv.getLayoutInflater().inflate(R.layout.native_adv_app_install_lg, null);
        tv.populateAppInstallAd(ad, adView);
        // Clearing first keeps a single ad in the frame, since every load adds a newly inflated
        // view.
        adPlaceholder.removeAllViews();
        adPlaceholder.addView(adView);
    }
}
