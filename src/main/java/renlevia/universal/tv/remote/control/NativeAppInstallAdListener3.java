/*
 * When a native app-install ad loads, inflates the large app-install layout and has the owner
 * given at construction bind the ad into it through bindAppInstallAd. The result goes into the
 * owner's placeholder frame.
 */
package renlevia.universal.tv.remote.control;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeAppInstallAdView;

import newuniversal.tv.lcd.remote.control.R;

class NativeAppInstallAdListener3 implements com.google.android.gms.ads.formats.NativeAppInstallAd.OnAppInstallAdLoadedListener {
    final VU _ctx;

    NativeAppInstallAdListener3(VU ctx) {
        this._ctx = ctx;
    }

    @Override
    public void onAppInstallAdLoaded(com.google.android.gms.ads.formats.NativeAppInstallAd ad) {
        FrameLayout frameLayout =  _ctx.findViewById(R.id.fl_adplaceholder_lg);
        NativeAppInstallAdView adView =  (NativeAppInstallAdView) _ctx.getLayoutInflater()
                .inflate(R.layout.native_adv_app_install_lg, null);
        _ctx.bindAppInstallAd(ad, adView);
        // Clearing first means a later ad replaces the earlier one instead of stacking under it.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
