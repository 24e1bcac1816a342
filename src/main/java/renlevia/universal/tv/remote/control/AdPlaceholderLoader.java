/*
 * Receives a loaded native content ad, fills a newly inflated ad view through
 * Onida.populateContentAd, and swaps that view into Onida's fl_adplaceholder_lg frame.
 */
package renlevia.universal.tv.remote.control;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeContentAdView;

import newuniversal.tv.lcd.remote.control.R;

class AdPlaceholderLoader implements com.google.android.gms.ads.formats.NativeContentAd.OnContentAdLoadedListener {
    final Onida onida;

    AdPlaceholderLoader(Onida onida) {
        this.onida = onida;
    }

    @Override
    public void onContentAdLoaded(com.google.android.gms.ads.formats.NativeContentAd nativeAd) {
        FrameLayout frameLayout = (FrameLayout) this.onida.findViewById(R.id.fl_adplaceholder_lg);
        // The view is inflated with no parent, so it gets default layout params when addView
        // attaches it.
        NativeContentAdView adView = (NativeContentAdView) this.onida.getLayoutInflater().inflate(R.layout.native_adv_ad_content_lg,
            null);
        this.onida.populateContentAd(nativeAd, adView);
        // Clearing the frame first means only the newest ad stays shown when several loads
        // complete.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
