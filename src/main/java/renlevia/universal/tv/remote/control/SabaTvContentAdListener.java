/*
 * When a native content ad loads, inflates a view from native_adv_ad_content_lg, has the SabaTV
 * activity fill it through populateContentAd, then puts it into the fl_adplaceholder_lg frame.
 */
package renlevia.universal.tv.remote.control;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeContentAdView;

import newuniversal.tv.lcd.remote.control.R;

class SabaTvContentAdListener implements com.google.android.gms.ads.formats.NativeContentAd.OnContentAdLoadedListener{
    final SabaTV sabaTv;

    SabaTvContentAdListener(SabaTV sabaTv) {
        this.sabaTv = sabaTv;
    }

    @Override
    public void onContentAdLoaded(com.google.android.gms.ads.formats.NativeContentAd nativeContentAd) {

        FrameLayout frameLayout =
                (FrameLayout) sabaTv.findViewById(R.id.fl_adplaceholder_lg);
        NativeContentAdView adView = (NativeContentAdView) sabaTv.getLayoutInflater()
                .inflate(newuniversal.tv.lcd.remote.control.R.layout.native_adv_ad_content_lg, null);
        sabaTv.populateContentAd(nativeContentAd, adView);
        // Clearing first leaves only the newest ad in the placeholder, even after repeated loads.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);

    }
}
