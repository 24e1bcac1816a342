/*
 * When a native content ad finishes loading, inflates a content ad view, lets the owning activity
 * populate it from the ad, and puts it in the activity's ad placeholder frame.
 */
package renlevia.universal.tv.remote.control;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeContentAdView;

import newuniversal.tv.lcd.remote.control.R;

class NativeContentAdListener2 implements com.google.android.gms.ads.formats.NativeContentAd.OnContentAdLoadedListener {

    final NFusionSTB activity;

    NativeContentAdListener2(NFusionSTB nFusionSTB) {
        this.activity=nFusionSTB;
    }

    @Override
    public void onContentAdLoaded(com.google.android.gms.ads.formats.NativeContentAd nativeContentAd) {
        FrameLayout frameLayout = (FrameLayout) activity.findViewById(R.id.fl_adplaceholder_lg);
        NativeContentAdView adView = (NativeContentAdView) activity.getLayoutInflater().inflate(R.layout.native_adv_ad_content_lg, null);
        activity.populateContentAd(nativeContentAd, adView);
        // The frame is emptied before adding, so it holds only the newest ad.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
