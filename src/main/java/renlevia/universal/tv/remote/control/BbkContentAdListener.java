/*
 * Shows each loaded native content ad in the BBK host's fl_adplaceholder_lg frame, in place of
 * whatever the frame held before.
 */
package renlevia.universal.tv.remote.control;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeContentAdView;
import com.google.android.gms.ads.formats.NativeContentAd;

import newuniversal.tv.lcd.remote.control.R;

class BbkContentAdListener implements NativeContentAd.OnContentAdLoadedListener
{
    final BBK host;

    BbkContentAdListener(BBK host)
    {
        this.host = host;
    }

    @Override
    public void onContentAdLoaded(NativeContentAd contentAd)
    {
        FrameLayout frameLayout =
                host.findViewById(R.id.fl_adplaceholder_lg);
        // The cast throws unless the inflated layout's root is a NativeContentAdView.
        NativeContentAdView adView = (NativeContentAdView) host.getLayoutInflater()
                .inflate(R.layout.native_adv_ad_content_lg, null);
        BBK.populateContentAd(host,contentAd, adView);
        // Clearing the frame first leaves only the newest ad view in it when ads load again.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
