/*
 * Shows a loaded native content ad in the CelcusTV host's fl_adplaceholder_lg frame, in place of
 * the frame's earlier contents.
 */
package renlevia.universal.tv.remote.control;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeContentAdView;
import com.google.android.gms.ads.formats.NativeContentAd;

import newuniversal.tv.lcd.remote.control.R;

class CelcusContentAdListener implements NativeContentAd.OnContentAdLoadedListener
{
    final CelcusTV host;

    CelcusContentAdListener(CelcusTV host)
    {
        this.host = host;
    }

    @Override
    public void onContentAdLoaded(NativeContentAd contentAd) {

        FrameLayout frameLayout =
                host.findViewById(R.id.fl_adplaceholder_lg);

        // The layout's root has to be a NativeContentAdView, or this cast throws.
        NativeContentAdView adView = (NativeContentAdView) host.getLayoutInflater()
                .inflate(R.layout.native_adv_ad_content_lg, null);
        // The view is filled through CelcusTV.access$1400 before it is attached.
        CelcusTV.access$1400(host,contentAd, adView);
        // Emptying the frame first keeps a single ad view in it when another ad arrives.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }

}
