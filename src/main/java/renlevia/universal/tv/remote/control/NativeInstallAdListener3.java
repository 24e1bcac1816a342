/*
 * When a native app-install ad finishes loading, builds a view for it from a layout and lets the
 * TeacTV screen fill it in. It then swaps that view into the screen's ad placeholder frame.
 */
package renlevia.universal.tv.remote.control;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeAppInstallAdView;

import newuniversal.tv.lcd.remote.control.R;

class NativeInstallAdListener3 implements com.google.android.gms.ads.formats.NativeAppInstallAd.OnAppInstallAdLoadedListener {
    final TeacTV tv;

    NativeInstallAdListener3(TeacTV _tv)
    {
        tv = _tv;
    }

    @Override
    public void onAppInstallAdLoaded(com.google.android.gms.ads.formats.NativeAppInstallAd appInstallAd) {
        FrameLayout frameLayout =
                tv.findViewById(R.id.fl_adplaceholder_lg);
        // With a null parent, the layout's root layout attributes are not applied, and addView
        // gives the view default frame params instead.
        NativeAppInstallAdView adView = (NativeAppInstallAdView) tv.getLayoutInflater()
                .inflate(R.layout.native_adv_app_install_lg, null);
        tv.populateAppInstallAd(appInstallAd, adView);
        // Clearing the frame first leaves only the newest ad in it when another ad loads.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
