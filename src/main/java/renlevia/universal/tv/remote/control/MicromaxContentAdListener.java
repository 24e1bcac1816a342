/*
 * Receives a loaded native content ad, inflates a content ad view, lets the MicromaxTV activity
 * fill it from the ad, then shows it in the activity's placeholder frame.
 */
package renlevia.universal.tv.remote.control;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;

import newuniversal.tv.lcd.remote.control.R;

class MicromaxContentAdListener implements NativeContentAd.OnContentAdLoadedListener {
    final MicromaxTV micromax;

    MicromaxContentAdListener(MicromaxTV micromaxTV) {
        this.micromax = micromaxTV;
    }

    @Override
    public void onContentAdLoaded(NativeContentAd ad) {
        FrameLayout layout = (FrameLayout) this.micromax.findViewById(R.id.fl_adplaceholder_lg);
        NativeContentAdView adView = (NativeContentAdView)this.micromax.getLayoutInflater().inflate(R.layout.native_adv_ad_content_lg, null);
        this.micromax.populateContentAd(ad, adView);
        // Removing old children first keeps one ad in the frame when several loads complete over
        // time.
        layout.removeAllViews();
        layout.addView(adView);
    }
}
