/*
 * When a native content ad finishes loading, inflates the large content-ad layout, has the
 * BroksonicTV screen fill it from the ad, and shows it in that screen's placeholder frame.
 */
package renlevia.universal.tv.remote.control;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeContentAdView;

import newuniversal.tv.lcd.remote.control.R;

class BroksonicContentAdListener implements com.google.android.gms.ads.formats.NativeContentAd.OnContentAdLoadedListener {
    final BroksonicTV _ctx;

    BroksonicContentAdListener(BroksonicTV ctx) {
        this._ctx = ctx;
    }

    @Override
    public void onContentAdLoaded(com.google.android.gms.ads.formats.NativeContentAd ad) {
        FrameLayout frameLayout =  _ctx.findViewById(R.id.fl_adplaceholder_lg);
        // Inflated with no parent, so the view stays detached until addView below.
        NativeContentAdView adView =  (NativeContentAdView) _ctx.getLayoutInflater()
                .inflate(R.layout.native_adv_ad_content_lg, null);
        _ctx.populateContentAd(ad, adView);
        // Clearing first leaves only the newest ad in the frame, so repeated loads replace rather
        // than stack.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
