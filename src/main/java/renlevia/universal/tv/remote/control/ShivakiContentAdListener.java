/*
 * Shows each loaded native content ad in the Shivaki host's fl_adplaceholder_lg frame, in place of
 * whatever the frame showed.
 */
package renlevia.universal.tv.remote.control;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeContentAdView;
import com.google.android.gms.ads.formats.NativeContentAd;

import newuniversal.tv.lcd.remote.control.R;

class ShivakiContentAdListener implements NativeContentAd.OnContentAdLoadedListener
{
    final Shivaki host;

    ShivakiContentAdListener(Shivaki host)
    {
        this.host = host;
    }

    @Override
    public void onContentAdLoaded(NativeContentAd contentAd) {

        FrameLayout frameLayout =
                host.findViewById(R.id.fl_adplaceholder_lg);
        // The layout's root must be a NativeContentAdView, or this cast throws.
        NativeContentAdView adView = (NativeContentAdView) host.getLayoutInflater()
                .inflate(R.layout.native_adv_ad_content_lg, null);
        host.populateContentAd(contentAd, adView);
        // host.populateContentAd has already filled the view; clearing first leaves one ad in the
        // frame.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }


}
