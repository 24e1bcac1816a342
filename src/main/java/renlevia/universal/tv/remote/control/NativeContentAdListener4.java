/*
 * Fills the UMC screen's ad placeholder frame when a native content ad arrives. It inflates a
 * fresh ad view, has populateContentAdView bind the ad to it, then swaps the view into the frame.
 */
package renlevia.universal.tv.remote.control;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;

import newuniversal.tv.lcd.remote.control.R;

class NativeContentAdListener4
        implements NativeContentAd.OnContentAdLoadedListener {
    final UMC owner;

    NativeContentAdListener4(UMC owner) {

        this.owner = owner;
    }

    @Override
    public void onContentAdLoaded(NativeContentAd nvi) {

        FrameLayout fl = owner.findViewById(R.id.fl_adplaceholder_lg);
        final NativeContentAdView adView = (NativeContentAdView) owner.getLayoutInflater()
                .inflate(R.layout.native_adv_ad_content_lg, null);

        owner.populateContentAdView(nvi, adView);
        // Clearing the frame first leaves only the newest ad in it.
        fl.removeAllViews();
        fl.addView(adView);

    }
}
