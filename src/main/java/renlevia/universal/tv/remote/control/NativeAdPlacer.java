/*
 * Native content ad callback for a CeleraTV screen: each time an ad loads, it inflates the ad
 * layout, has the owner populate it from the ad, and shows it in the placeholder frame.
 */
package renlevia.universal.tv.remote.control;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeContentAdView;

import newuniversal.tv.lcd.remote.control.R;

class NativeAdPlacer implements com.google.android.gms.ads.formats.NativeContentAd.OnContentAdLoadedListener {
    final CeleraTV celeraTv;

    NativeAdPlacer(CeleraTV owner) {
        celeraTv = owner;
    }

    @Override
    public void onContentAdLoaded(com.google.android.gms.ads.formats.NativeContentAd ad) {
        FrameLayout placeholder = (FrameLayout) celeraTv.findViewById(R.id.fl_adplaceholder_lg);
        // No parent is passed, so the view stays detached until it is added to the placeholder.
        NativeContentAdView adView = (NativeContentAdView) celeraTv.getLayoutInflater()
                .inflate(R.layout.native_adv_ad_content_lg, null);
        celeraTv.populateContentAd(ad, adView);
        // Old content is removed first, so a second ad load replaces the earlier ad rather than
        // stacking below it.
        placeholder.removeAllViews();
        placeholder.addView(adView);
    }
}
