/*
 * Places a loaded native content ad on the Sanyo screen. It inflates a content ad view with no
 * parent, fills it through a static Sanyo method, then swaps it into the placeholder frame.
 */
package renlevia.universal.tv.remote.control;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeContentAdView;

import newuniversal.tv.lcd.remote.control.R;

class SanyoContentAdLoadListener implements com.google.android.gms.ads.formats.NativeContentAd.OnContentAdLoadedListener {
    final Sanyo sanyo;

    SanyoContentAdLoadListener(Sanyo sanyo) {
        this.sanyo = sanyo;
    }

    // Shows the loaded content ad in the placeholder
    @Override
    public void onContentAdLoaded(com.google.android.gms.ads.formats.NativeContentAd nativeContentAd) {
        FrameLayout frameLayout = (FrameLayout) this.sanyo.findViewById(R.id.fl_adplaceholder_lg);
        NativeContentAdView adView = (NativeContentAdView) this.sanyo.getLayoutInflater().inflate(R.layout.native_adv_ad_content_lg, null);
        // Filling is a static call that takes the Sanyo instance as an explicit first argument.
        Sanyo.populateContentAd(this.sanyo, nativeContentAd, adView);
        // Clearing before adding keeps only the newest ad in the frame.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
