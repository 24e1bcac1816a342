/*
 * When a native content ad arrives, inflates a new ad view, has the activity fill it, then swaps
 * it into the placeholder frame.
 */
package renlevia.universal.tv.remote.control;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeContentAdView;

import newuniversal.tv.lcd.remote.control.R;

class ContentAdHolderListener implements com.google.android.gms.ads.formats.NativeContentAd.OnContentAdLoadedListener {
    final Polytron polytron;

    ContentAdHolderListener(Polytron polytron) {
        this.polytron = polytron;
    }

    @Override
    public void onContentAdLoaded(com.google.android.gms.ads.formats.NativeContentAd nativeContentAd) {
        FrameLayout frameLayout = (FrameLayout) polytron.findViewById(R.id.fl_adplaceholder_lg);
        // Inflating with no parent returns the layout root detached, so it can be added to the
        // frame below.
        NativeContentAdView adView = (NativeContentAdView) polytron.getLayoutInflater()
                .inflate(R.layout.native_adv_ad_content_lg, null);
        polytron.populateContentAd(nativeContentAd, adView);
        // Clearing first means repeated loads replace the previous ad rather than stacking several
        // in the frame.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);

    }

}
