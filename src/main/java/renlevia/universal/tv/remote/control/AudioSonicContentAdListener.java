/*
 * When a native content ad finishes loading, builds a view for it from a layout and lets the
 * AudioSonic screen fill it in. It then swaps that view into the screen's ad placeholder frame.
 */
package renlevia.universal.tv.remote.control;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeContentAdView;

import newuniversal.tv.lcd.remote.control.R;

class AudioSonicContentAdListener implements com.google.android.gms.ads.formats.NativeContentAd.OnContentAdLoadedListener {

    final AudioSonic sonic;

    AudioSonicContentAdListener(AudioSonic _sonic)
    {
        sonic = _sonic;
    }

    @Override
    public void onContentAdLoaded(com.google.android.gms.ads.formats.NativeContentAd contentAd) {
        FrameLayout frameLayout =
                sonic.findViewById(R.id.fl_adplaceholder_lg);
        // With a null parent, the layout's root layout attributes are not applied, and addView
        // gives the view default frame params instead.
        NativeContentAdView adView = (NativeContentAdView) sonic.getLayoutInflater()
                .inflate(R.layout.native_adv_ad_content_lg, null);
        sonic.populateContentAd(contentAd, adView);
        // Clearing the frame first leaves only the newest ad in it when another ad loads.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
