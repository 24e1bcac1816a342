/*
 * Shows each loaded native content ad in the Noblex host's fl_adplaceholder_lg frame, in place of
 * whatever the frame showed.
 */
package renlevia.universal.tv.remote.control;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeContentAdView;
import com.google.android.gms.ads.formats.NativeContentAd;

import newuniversal.tv.lcd.remote.control.R;

class NoblexContentAdListener implements NativeContentAd.OnContentAdLoadedListener
{
    final Noblex host;

    NoblexContentAdListener(Noblex host)
    {
        this.host = host;
    }


    @Override
    public void onContentAdLoaded(NativeContentAd contentAd)
    {

        FrameLayout frameLayout =
                host.findViewById(R.id.fl_adplaceholder_lg);
        // This cast throws unless the inflated layout's root is a NativeContentAdView.
        NativeContentAdView adView = (NativeContentAdView) host.getLayoutInflater()
                .inflate(R.layout.native_adv_ad_content_lg, null);
        // Noblex.access$1400 receives host, ad and view before the view is attached.
        Noblex.access$1400(host,contentAd, adView);
        // Clearing the frame first keeps only the latest ad view in it.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
