/*
 * Takes loaded app-install native ads for the Elekta activity, inflates an ad view with no parent,
 * has the activity populate it, and makes it the only child of the ad placeholder frame.
 */
package renlevia.universal.tv.remote.control;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeAppInstallAdView;

import newuniversal.tv.lcd.remote.control.R;

class ElektaNativeAdListener  implements com.google.android.gms.ads.formats.NativeAppInstallAd.OnAppInstallAdLoadedListener {
    final Elekta activity;

    ElektaNativeAdListener(Elekta activity) {
        this.activity = activity;
    }

    @Override
    public void onAppInstallAdLoaded(com.google.android.gms.ads.formats.NativeAppInstallAd ad) {
        FrameLayout frameLayout = activity.findViewById(R.id.fl_adplaceholder_lg);
        // Inflate a layout and add it to the parent ViewGroup.
        NativeAppInstallAdView adView = (NativeAppInstallAdView) activity
                .getLayoutInflater().inflate(R.layout.native_adv_app_install_lg, null);
        // The activity fills the ad view before it is attached to the frame.
        activity.populateAppInstallAd(ad, adView);
        // Removing the old children stops ads from stacking when another ad loads.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
