/*
 * Shows a newly loaded native app-install ad in the Toshiba2011_12 activity's ad slot. It inflates
 * the app-install layout and passes the ad and view to the activity's static access$1300. It then
 * replaces whatever the slot held with the new view.
 */
package renlevia.universal.tv.remote.control;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeAppInstallAdView;

import newuniversal.tv.lcd.remote.control.R;

class ToshibaAppInstallListener implements com.google.android.gms.ads.formats.NativeAppInstallAd.OnAppInstallAdLoadedListener {
    final Toshiba2011_12 toshiba;

    ToshibaAppInstallListener(Toshiba2011_12 toshiba2011_12) {
        this.toshiba = toshiba2011_12;
    }

    @Override
    public void onAppInstallAdLoaded(com.google.android.gms.ads.formats.NativeAppInstallAd ad) {
        FrameLayout frameLayout = (FrameLayout) this.toshiba.findViewById(R.id.fl_adplaceholder_lg);
        // The view is inflated without a parent, so it is filled while still detached and only
        // added afterwards.
        NativeAppInstallAdView nativeApp = (NativeAppInstallAdView) this.toshiba.getLayoutInflater().inflate(R.layout.native_adv_app_install_lg, null);
        // The activity instance is passed explicitly, along with the ad and the inflated view.
        Toshiba2011_12.access$1300(this.toshiba, ad, nativeApp);
        // Emptying the slot first keeps exactly one ad view in it when ads reload.
        frameLayout.removeAllViews();
        frameLayout.addView(nativeApp);
    }
}
