/*
 * Shows a loaded native content ad in the Dell activity. It inflates an ad view, has the
 * activity's populateContentAd fill it, and swaps it into the placeholder frame.
 */
package renlevia.universal.tv.remote.control;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;

import newuniversal.tv.lcd.remote.control.R;

class DellNativeContentAdListener implements NativeContentAd.OnContentAdLoadedListener
{
    final Dell activity;
    
    DellNativeContentAdListener(final Dell activity) {
        this.activity = activity;
    }
    
    @Override
    public void onContentAdLoaded(final NativeContentAd ad) {
        final FrameLayout frameLayout = (FrameLayout)this.activity.findViewById(R.id.fl_adplaceholder_lg);
        // The view is inflated without a parent, so it is attached only by the addView below.
        final NativeContentAdView adView = (NativeContentAdView)this.activity.getLayoutInflater().inflate(R.layout.native_adv_ad_content_lg, null);
        this.activity.populateContentAd(ad, adView);
        // Clearing the frame first means a newly loaded ad replaces the old one instead of
        // stacking beside it.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
