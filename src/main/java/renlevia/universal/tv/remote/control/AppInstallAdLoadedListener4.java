/*
 * Puts a newly loaded native app-install ad into Polytron's placeholder. It inflates the ad
 * layout, lets Polytron.populateAppInstallAd fill it, then swaps it into the placeholder.
 */
package renlevia.universal.tv.remote.control;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeAppInstallAdView;

import newuniversal.tv.lcd.remote.control.R;

class AppInstallAdLoadedListener4 implements com.google.android.gms.ads.formats.NativeAppInstallAd.OnAppInstallAdLoadedListener
{
    final Polytron activity;

    AppInstallAdLoadedListener4(Polytron polytron)
    {
        this.activity = polytron;
    }

    public void onAppInstallAdLoaded(com.google.android.gms.ads.formats.NativeAppInstallAd ad)
    {
        FrameLayout placeholder = (FrameLayout) activity.findViewById(R.id.fl_adplaceholder_lg);
        NativeAppInstallAdView adView = (NativeAppInstallAdView) activity.getLayoutInflater().inflate(R.layout.native_adv_app_install_lg, null);
        Polytron.populateAppInstallAd(activity, ad, adView);
        // Clearing the placeholder first means it holds only one ad view, even when several ads
        // load one after another.
        placeholder.removeAllViews();
        placeholder.addView(adView);
    }
}
