/*
 * When a native content ad finishes loading, inflates a new content ad view, lets the DenonTV
 * activity's populateContentAdView fill it, then puts it into the activity's placeholder frame.
 */
package renlevia.universal.tv.remote.control;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;

import newuniversal.tv.lcd.remote.control.R;

class ContentAdLoadedListener2 implements NativeContentAd.OnContentAdLoadedListener {
    final DenonTV tv;

    ContentAdLoadedListener2(DenonTV tv){
        this.tv = tv;
    }

    @Override
    public void onContentAdLoaded(NativeContentAd ad) {

        FrameLayout adPlaceholder = (FrameLayout) tv.findViewById(R.id.fl_adplaceholder_lg);
        NativeContentAdView adView = (NativeContentAdView) tv.getLayoutInflater()
                .inflate(R.layout.native_adv_ad_content_lg, null);
        tv.populateContentAdView(ad, adView);
        // Removing the old children first means each load replaces the shown ad instead of
        // stacking another one.
        adPlaceholder.removeAllViews();
        adPlaceholder.addView(adView);
    }
}
