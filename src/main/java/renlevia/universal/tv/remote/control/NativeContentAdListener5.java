/*
 * Fills the VivaxTV screen's ad placeholder frame when a native content ad arrives. It inflates a
 * fresh ad view, lets the static VivaxTV.bindContentAd bind the ad to it, then swaps the view into
 * the frame.
 */
package renlevia.universal.tv.remote.control;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;

import newuniversal.tv.lcd.remote.control.R;

class NativeContentAdListener5
        implements NativeContentAd.OnContentAdLoadedListener {
    final VivaxTV activity;

    NativeContentAdListener5(VivaxTV MainActivity) {

        activity = MainActivity;
    }

    @Override
    public void onContentAdLoaded(NativeContentAd nvi) {

        FrameLayout fl = activity.findViewById(R.id.fl_adplaceholder_lg);
        final NativeContentAdView adView = (NativeContentAdView) activity.getLayoutInflater()
                .inflate(R.layout.native_adv_ad_content_lg, null);

        VivaxTV.bindContentAd(activity, nvi, adView);
        // Clearing the frame first leaves only the newest ad in it.
        fl.removeAllViews();
        fl.addView(adView);

    }
}
