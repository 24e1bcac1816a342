/*
 * When a native app-install ad finishes loading, this inflates a fresh ad view and passes it with
 * the ad to Sanyo.access$1300. It then puts that view in the host's ad placeholder frame as the
 * frame's only child.
 */
package renlevia.universal.tv.remote.control;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeAppInstallAdView;

import newuniversal.tv.lcd.remote.control.R;

class SanyoNativeAdListener implements com.google.android.gms.ads.formats.NativeAppInstallAd.OnAppInstallAdLoadedListener
{
    final Sanyo this$0;
    
    SanyoNativeAdListener(final Sanyo this$0) {
        this.this$0 = this$0;
    }
    
    @Override
    public void onAppInstallAdLoaded(final com.google.android.gms.ads.formats.NativeAppInstallAd appInstallAd) {
        final FrameLayout frameLayout = (FrameLayout)this.this$0.findViewById(R.id.fl_adplaceholder_lg);
        final NativeAppInstallAdView nativeAppInstallAdView = (NativeAppInstallAdView)this.this$0.getLayoutInflater().inflate(R.layout.native_adv_app_install_lg, null);
        Sanyo.access$1300(this.this$0, appInstallAd, nativeAppInstallAdView);
        // Clearing the frame first replaces any earlier ad view, so repeated loads never stack
        // views in the placeholder.
        frameLayout.removeAllViews();
        frameLayout.addView(nativeAppInstallAdView);
    }
}
