/*
 * Shows a loaded app-install native ad. It inflates the ad layout without a parent, has the
 * activity fill it through populateAppInstallAd, and then puts it in the activity's placeholder
 * frame as that frame's only child.
 */
package renlevia.universal.tv.remote.control;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;

import newuniversal.tv.lcd.remote.control.R;

/**
 * Called when an app install ad has loaded successfully.
 */
class AdLoadedListener implements   NativeAppInstallAd.OnAppInstallAdLoadedListener {

    final ColbyTV tvActivity;
    AdLoadedListener(ColbyTV tvActivity){
        this.tvActivity = tvActivity;
    }
    @Override
    public void onAppInstallAdLoaded(NativeAppInstallAd nativeAppInstallAd) {
        FrameLayout frameLayout = tvActivity.findViewById(R.id.fl_adplaceholder_lg);
        NativeAppInstallAdView adView = (NativeAppInstallAdView) tvActivity.getLayoutInflater()
                .inflate(R.layout.native_adv_app_install_lg, null);
        tvActivity.populateAppInstallAd(nativeAppInstallAd, adView);
        // Clearing the frame first means a later ad load replaces the one shown instead of
        // stacking beside it.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
