/*
 * When a native content ad finishes loading, inflates the content ad layout, has
 * Promac.populateContentAd fill it from the ad, and then swaps it into the placeholder frame found
 * in the Promac activity. The inflated view has no parent until it is added at the end.
 */
package renlevia.universal.tv.remote.control;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeContentAdView;

import newuniversal.tv.lcd.remote.control.R;

class NativeAdLoadListener2 implements com.google.android.gms.ads.formats.NativeContentAd.OnContentAdLoadedListener {

    private final Promac promac;

    NativeAdLoadListener2(Promac promac) {
        this.promac = promac;
    }

    @Override
    public void onContentAdLoaded(com.google.android.gms.ads.formats.NativeContentAd ad) {
        FrameLayout frameLayout = (FrameLayout) promac.findViewById(R.id.fl_adplaceholder_lg);
        NativeContentAdView adView = (NativeContentAdView)
                promac.getLayoutInflater()
                        .inflate(R.layout.native_adv_ad_content_lg, null);
        promac.populateContentAd(ad, adView);
        // Clearing first keeps the frame to a single ad view, so each later load replaces the
        // previous ad instead of stacking a second one.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }


}
