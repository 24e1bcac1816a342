/*
 * When a native content ad finishes loading, inflates the large content-ad layout, has
 * Comcast_STB.populateContentAd fill it from the loaded ad, and shows it in the
 * fl_adplaceholder_lg frame.
 */
package renlevia.universal.tv.remote.control;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeContentAdView;
import com.google.android.gms.ads.formats.NativeContentAd;

import newuniversal.tv.lcd.remote.control.R;

class ComcastContentAdListener implements NativeContentAd.OnContentAdLoadedListener {
    final Comcast_STB comcast;

    ComcastContentAdListener(Comcast_STB comcastSTB) {
        this.comcast = comcastSTB;
    }

    @Override
    public void onContentAdLoaded(NativeContentAd contentAd) {
        FrameLayout adPlaceholderLg = (FrameLayout)this.comcast.findViewById(R.id.fl_adplaceholder_lg);
        // Inflated with no parent, so the view is not attached to anything until the frame adds it
        // below.
        NativeContentAdView adView = (NativeContentAdView)this.comcast.getLayoutInflater().inflate(R.layout.native_adv_ad_content_lg, null);
        this.comcast.populateContentAd(contentAd, adView);
        // Emptying the frame first means only the latest loaded ad stays on screen.
        adPlaceholderLg.removeAllViews();
        adPlaceholderLg.addView(adView);
    }
}
