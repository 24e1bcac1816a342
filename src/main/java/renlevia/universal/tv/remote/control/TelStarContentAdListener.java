/*
 * Shows each loaded native content ad in the TelStarSTB host's fl_adplaceholder_lg frame, in place
 * of any earlier view.
 */
package renlevia.universal.tv.remote.control;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeContentAdView;
import com.google.android.gms.ads.formats.NativeContentAd;

import newuniversal.tv.lcd.remote.control.R;

class TelStarContentAdListener implements NativeContentAd.OnContentAdLoadedListener
{
    final TelStarSTB host;

    TelStarContentAdListener(TelStarSTB host)
    {
        this.host = host;
    }

    @Override
    public void onContentAdLoaded(NativeContentAd contentAd)
    {
        FrameLayout frameLayout =
                host.findViewById(R.id.fl_adplaceholder_lg);
        // The inflated root must be a NativeContentAdView, or the cast throws.
        NativeContentAdView adView = (NativeContentAdView) host.getLayoutInflater()
                .inflate(R.layout.native_adv_ad_content_lg, null);
        host.populateContentAd(contentAd, adView);
        // The view is filled through host.populateContentAd first, and clearing the frame leaves
        // only this ad.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }

}
