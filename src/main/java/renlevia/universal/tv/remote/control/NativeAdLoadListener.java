/*
 * Native content ad callback for a Telefunken screen: each time an ad arrives, it inflates the ad
 * layout, has the owner fill that view with the ad's assets, and puts the view into the
 * placeholder frame.
 */
package renlevia.universal.tv.remote.control;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeContentAdView;

import newuniversal.tv.lcd.remote.control.R;

class NativeAdLoadListener implements com.google.android.gms.ads.formats.NativeContentAd.OnContentAdLoadedListener {
    final Telefunken telefunken;

    NativeAdLoadListener(Telefunken owner) {
        telefunken = owner;
    }

    @Override
    public void onContentAdLoaded(com.google.android.gms.ads.formats.NativeContentAd ad) {
        FrameLayout placeholder = (FrameLayout) telefunken.findViewById(R.id.fl_adplaceholder_lg);
        // The view is inflated without a parent, so it is attached only by the addView call below.
        NativeContentAdView adView = (NativeContentAdView) telefunken.getLayoutInflater()
                .inflate(R.layout.native_adv_ad_content_lg, null);
        Telefunken.access$1400(telefunken, ad, adView);
        // Clearing the frame first keeps only the newest ad on screen when later ads load.
        placeholder.removeAllViews();
        placeholder.addView(adView);
    }
}
