/*
 * When a native app-install ad finishes loading, this inflates the ad layout and has the Acer
 * activity fill it from the ad. It then shows the result as the only child of the activity's ad
 * placeholder.
 */
package renlevia.universal.tv.remote.control;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeAppInstallAdView;

import newuniversal.tv.lcd.remote.control.R;

class NativeAppInstallAdListener5 implements com.google.android.gms.ads.formats.NativeAppInstallAd.OnAppInstallAdLoadedListener {

    final Acer acer;

    NativeAppInstallAdListener5(Acer acer) {
        this.acer = acer;
    }

    @Override
    public void onAppInstallAdLoaded(com.google.android.gms.ads.formats.NativeAppInstallAd ad) {
        FrameLayout frameLayout = acer.findViewById( R.id.fl_adplaceholder_lg );
        // The view is inflated with no parent, so it is filled first and attached to the
        // placeholder only at the end.
        NativeAppInstallAdView adView = (NativeAppInstallAdView) acer.getLayoutInflater().inflate(R.layout.native_adv_app_install_lg, null);
        acer.populateAppInstallAd(ad, adView);
        // Clearing the placeholder first means repeated loads swap ads rather than stacking them.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
