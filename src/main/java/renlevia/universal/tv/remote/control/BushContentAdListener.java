/*
 * Handles a loaded native content ad for the BushTV screen. It finds the placeholder frame,
 * inflates the content-ad layout, lets the activity fill that view from the ad, then puts it into
 * the frame.
 */
package renlevia.universal.tv.remote.control;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeContentAdView;

import newuniversal.tv.lcd.remote.control.R;

class BushContentAdListener implements com.google.android.gms.ads.formats.NativeContentAd.OnContentAdLoadedListener {
    final BushTV bushTv;

    BushContentAdListener(BushTV tv) {
        this.bushTv = tv;
    }

    @Override
    public void onContentAdLoaded(com.google.android.gms.ads.formats.NativeContentAd obj) {
        FrameLayout frameLayout = (FrameLayout) this.bushTv.findViewById(R.id.fl_adplaceholder_lg);
        NativeContentAdView adView = (NativeContentAdView) this.bushTv.getLayoutInflater().inflate(R.layout.native_adv_ad_content_lg, (ViewGroup) null);
        bushTv.populateContentAdView(obj, adView);
        // Clearing first means each newly loaded ad replaces the previous one instead of stacking
        // beside it.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
