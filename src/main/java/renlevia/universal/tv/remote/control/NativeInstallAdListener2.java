/*
 * Shows a loaded native app-install ad in the BlaupunktTV activity. It inflates the app-install ad
 * layout, lets the activity's populateAppInstallAd fill it, then places it in the placeholder
 * frame.
 */
package renlevia.universal.tv.remote.control;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;

import newuniversal.tv.lcd.remote.control.R;

class NativeInstallAdListener2 implements NativeAppInstallAd.OnAppInstallAdLoadedListener
{
    final BlaupunktTV activity;
    
    NativeInstallAdListener2(final BlaupunktTV activity) {
        this.activity = activity;
    }
    
    @Override
    public void onAppInstallAdLoaded(final NativeAppInstallAd ad) {
        final FrameLayout frameLayout = (FrameLayout)this.activity.findViewById(R.id.fl_adplaceholder_lg);
        final NativeAppInstallAdView adView = (NativeAppInstallAdView)this.activity.getLayoutInflater().inflate(R.layout.native_adv_app_install_lg, null);
        // The view is filled before it is attached, so it appears with its content already set.
        this.activity.populateAppInstallAd(ad, adView);
        // Removing the old views first leaves only the latest ad in the frame.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
