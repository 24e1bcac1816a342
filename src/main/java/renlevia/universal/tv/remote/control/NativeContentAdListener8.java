/*
 * When a native content ad finishes loading, inflates the ad layout, lets the owning VideoCon fill
 * that view through populateContentAd, and then puts it into the placeholder frame. All existing
 * children are removed from the frame before the new view is added, so repeat loads leave only the
 * latest ad in it.
 */
package renlevia.universal.tv.remote.control;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeContentAdView;

import newuniversal.tv.lcd.remote.control.R;

class NativeContentAdListener8 implements com.google.android.gms.ads.formats.NativeContentAd.OnContentAdLoadedListener {
    final VideoCon owner;

    NativeContentAdListener8(VideoCon videoCon) {
        this.owner = videoCon;
    }

    @Override
    public void onContentAdLoaded(com.google.android.gms.ads.formats.NativeContentAd contentAd) {
        FrameLayout adContainer = (FrameLayout) this.owner.findViewById(R.id.fl_adplaceholder_lg);
        NativeContentAdView adView = (NativeContentAdView) this.owner.getLayoutInflater().inflate(R.layout.native_adv_ad_content_lg, null);
        this.owner.populateContentAd(contentAd, adView);
        adContainer.removeAllViews();
        adContainer.addView(adView);
    }
}
