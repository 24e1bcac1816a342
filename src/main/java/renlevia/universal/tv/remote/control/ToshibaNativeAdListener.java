/*
 * Receives a loaded native content ad for a Toshiba2011_12 screen. It inflates a new
 * NativeContentAdView, passes owner, ad and view to Toshiba2011_12.access$1400, then places the
 * view in the placeholder frame.
 */
package renlevia.universal.tv.remote.control;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeContentAdView;

import newuniversal.tv.lcd.remote.control.R;

class ToshibaNativeAdListener implements com.google.android.gms.ads.formats.NativeContentAd.OnContentAdLoadedListener {
    final Toshiba2011_12 owner;

    ToshibaNativeAdListener(Toshiba2011_12 toshiba2011_12) {
        owner = toshiba2011_12;
    }

    @Override
    public void onContentAdLoaded(com.google.android.gms.ads.formats.NativeContentAd nativeContentAd) {
        FrameLayout frameLayout = (FrameLayout) owner.findViewById(R.id.fl_adplaceholder_lg);
        NativeContentAdView adView = (NativeContentAdView) owner.getLayoutInflater()
                .inflate(R.layout.native_adv_ad_content_lg, null);
        Toshiba2011_12.access$1400(owner, nativeContentAd, adView);
        // Old children are removed first so that each new load replaces the ad shown before.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
