/*
 * Listener for a loaded app-install native ad. It inflates the ad view layout, has the VideoCon
 * activity fill that view through populateAppInstallAd, then puts it into the placeholder frame.
 */
package renlevia.universal.tv.remote.control;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeAppInstallAdView;

import newuniversal.tv.lcd.remote.control.R;

class NativeAdInflater implements com.google.android.gms.ads.formats.NativeAppInstallAd.OnAppInstallAdLoadedListener {
    final VideoCon videoCon;

    NativeAdInflater(final VideoCon videoCon) {
        this.videoCon = videoCon;
    }

    @Override
    public void onAppInstallAdLoaded(final com.google.android.gms.ads.formats.NativeAppInstallAd nativeAppInstallAd) {
        FrameLayout frameLayout = (FrameLayout) this.videoCon.findViewById(R.id.fl_adplaceholder_lg);
        NativeAppInstallAdView adView = (NativeAppInstallAdView) this.videoCon.getLayoutInflater().inflate(R.layout.native_adv_app_install_lg, null);
        this.videoCon.populateAppInstallAd(nativeAppInstallAd, adView);
        // The frame is cleared first so that it holds only the newest ad, since each load adds one
        // view.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
