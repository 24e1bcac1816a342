/*
 * Shows a native app-install ad once it loads: it inflates the ad layout, lets the activity fill
 * it, and puts it into the placeholder frame.
 */
package renlevia.universal.tv.remote.control;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;

import newuniversal.tv.lcd.remote.control.R;

class AppInstallAdListener3 implements NativeAppInstallAd.OnAppInstallAdLoadedListener {
final MicromaxTV tv;

AppInstallAdListener3(MicromaxTV vivaxTV) 
{
tv = vivaxTV;	
}


@Override
public void onAppInstallAdLoaded(NativeAppInstallAd appInstallAd)
{
FrameLayout frameLayout =
        (FrameLayout) tv.findViewById(R.id.fl_adplaceholder_lg);

NativeAppInstallAdView adView = (NativeAppInstallAdView) tv.getLayoutInflater()
        .inflate(R.layout.native_adv_app_install_lg, null);

tv.populateAppInstallAd(appInstallAd, adView);

// Old views are cleared first, so each load leaves only the newest ad in the placeholder.
frameLayout.removeAllViews();

frameLayout.addView(adView);

}
}
