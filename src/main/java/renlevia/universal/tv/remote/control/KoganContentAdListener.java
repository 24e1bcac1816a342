/*
 * Handles a loaded native content ad for the KoganTV_42HVAA screen. It finds the placeholder
 * frame, inflates the content-ad layout, lets the activity fill that view from the ad, then shows
 * it in the frame.
 */
package renlevia.universal.tv.remote.control;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeContentAdView;

import newuniversal.tv.lcd.remote.control.R;

class KoganContentAdListener implements com.google.android.gms.ads.formats.NativeContentAd.OnContentAdLoadedListener {
    final KoganTV_42HVAA koganTv;

    KoganContentAdListener(KoganTV_42HVAA tv) {
        this.koganTv = tv;
    }

    @Override
    public void onContentAdLoaded(com.google.android.gms.ads.formats.NativeContentAd obj) {
        FrameLayout frameLayout = (FrameLayout) this.koganTv.findViewById(R.id.fl_adplaceholder_lg);
        NativeContentAdView adView = (NativeContentAdView) this.koganTv.getLayoutInflater().inflate(R.layout.native_adv_ad_content_lg, (ViewGroup) null);
        koganTv.populateContentAdView(obj, adView);
        // Removing the old children first leaves only the newest ad visible when loads repeat.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
