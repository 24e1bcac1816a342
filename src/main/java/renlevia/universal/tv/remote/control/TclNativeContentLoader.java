/*
 * For each loaded native content ad, inflates a fresh content-ad view, has TCL fill it with
 * populateContentAd, and swaps it into the fl_adplaceholder_lg frame.
 */
package renlevia.universal.tv.remote.control;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeContentAdView;

import newuniversal.tv.lcd.remote.control.R;

class TclNativeContentLoader implements com.google.android.gms.ads.formats.NativeContentAd.OnContentAdLoadedListener {
    final TCL tcl;

    TclNativeContentLoader(TCL tcl) {
        this.tcl = tcl;
    }

    @Override
    public void onContentAdLoaded(com.google.android.gms.ads.formats.NativeContentAd ad) {
        FrameLayout frameLayout = (FrameLayout) this.tcl.findViewById(R.id.fl_adplaceholder_lg);
        NativeContentAdView adView = (NativeContentAdView) this.tcl.getLayoutInflater().inflate(R.layout.native_adv_ad_content_lg, null);
        this.tcl.populateContentAd(ad, adView);
        // Removing existing children first means a later ad replaces the earlier one instead of
        // stacking beside it.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
