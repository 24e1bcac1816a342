/*
 * When an app-install native ad finishes loading, this listener inflates the ad layout from the
 * SeikiTV screen and fills it through SeikiTV.access$1300. It then swaps the result into the
 * screen's placeholder frame. The placeholder and the layout are looked up on the screen each time
 * an ad arrives.
 */
package renlevia.universal.tv.remote.control;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeAppInstallAdView;

import newuniversal.tv.lcd.remote.control.R;

class SeikiNativeAdListener implements com.google.android.gms.ads.formats.NativeAppInstallAd.OnAppInstallAdLoadedListener
{
    final SeikiTV tv;
    
    SeikiNativeAdListener(final SeikiTV tv) {
        this.tv = tv;
    }
    
    @Override
    public void onAppInstallAdLoaded(final com.google.android.gms.ads.formats.NativeAppInstallAd nativeAppInstallAd) {
        final FrameLayout frameLayout = (FrameLayout)this.tv.findViewById(R.id.fl_adplaceholder_lg);
        // The layout is inflated with a null parent, so it stays detached until addView below puts
        // it in the placeholder.
        final NativeAppInstallAdView nativeAppInstallAdView = (NativeAppInstallAdView)this.tv.getLayoutInflater().inflate(R.layout.native_adv_app_install_lg, null);
        // binds the loaded ad to the inflated view
        SeikiTV.access$1300(this.tv, nativeAppInstallAd, nativeAppInstallAdView);
        // Clearing the frame first leaves exactly one ad view in it when another ad loads.
        frameLayout.removeAllViews();
        frameLayout.addView(nativeAppInstallAdView);
    }
}
