/*
 * When a native app-install ad loads, builds its view from the app-install layout, has the
 * activity bind the ad's assets into it, and puts it in the placeholder frame in place of any
 * earlier ad.
 */
package renlevia.universal.tv.remote.control;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeAppInstallAdView;

import newuniversal.tv.lcd.remote.control.R;

class NativeAppInstallAdListener4 implements com.google.android.gms.ads.formats.NativeAppInstallAd.OnAppInstallAdLoadedListener {
    final VeonTV activity;

    NativeAppInstallAdListener4(VeonTV activity) {
        this.activity = activity;
    }

    @Override
    public void onAppInstallAdLoaded(com.google.android.gms.ads.formats.NativeAppInstallAd nativeAppInstallAd) {
        FrameLayout frameLayout = (FrameLayout) activity.findViewById(R.id.fl_adplaceholder_lg);
        // A null parent yields the detached root view, which is cast to the app-install ad view
        // type the layout must declare.
        NativeAppInstallAdView adView = (NativeAppInstallAdView) activity.getLayoutInflater()
                .inflate(R.layout.native_adv_app_install_lg, null);
        activity.populateAppInstallAd(nativeAppInstallAd, adView);
        // Emptying the frame first leaves exactly one ad view shown, however often ads load.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);

    }
}
