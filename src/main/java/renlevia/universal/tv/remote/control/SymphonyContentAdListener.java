/*
 * Shows each loaded native content ad in the ISymphony host's fl_adplaceholder_lg frame, in place
 * of whatever the frame held.
 */
package renlevia.universal.tv.remote.control;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeContentAdView;
import com.google.android.gms.ads.formats.NativeContentAd;

import newuniversal.tv.lcd.remote.control.R;

class SymphonyContentAdListener implements NativeContentAd.OnContentAdLoadedListener
{
    final ISymphony host;

    SymphonyContentAdListener(ISymphony host)
    {
        this.host = host;
    }

    @Override
    public void onContentAdLoaded(NativeContentAd contentAd)
    {
        FrameLayout frameLayout =
                host.findViewById(R.id.fl_adplaceholder_lg);
        // The cast throws unless the inflated root is a NativeContentAdView.
        NativeContentAdView adView = (NativeContentAdView) host.getLayoutInflater()
                .inflate(R.layout.native_adv_ad_content_lg, null);
        host.populateContentAd(contentAd, adView);
        // The view is filled before it is attached, and emptying the frame first keeps a single ad
        // in it.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);    }
}
