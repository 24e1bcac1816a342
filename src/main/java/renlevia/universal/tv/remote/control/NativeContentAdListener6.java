/*
 * When a native content ad finishes loading, this inflates the ad layout and has the VeonTV
 * activity fill it from the ad. It then makes that view the sole child of the activity's ad
 * placeholder.
 */
package renlevia.universal.tv.remote.control;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeContentAdView;

import newuniversal.tv.lcd.remote.control.R;

class NativeContentAdListener6 implements com.google.android.gms.ads.formats.NativeContentAd.OnContentAdLoadedListener {

    final VeonTV veonTv;

    NativeContentAdListener6( VeonTV veonTv ) {
        this.veonTv = veonTv;

    }

    @Override
    public void onContentAdLoaded(com.google.android.gms.ads.formats.NativeContentAd ad) {
        FrameLayout frameLayout = veonTv.findViewById( R.id.fl_adplaceholder_lg );
        // The view is inflated with no parent; it is filled before it is added below.
        NativeContentAdView adView = (NativeContentAdView) veonTv.getLayoutInflater().inflate(R.layout.native_adv_ad_content_lg, null);
        veonTv.populateContentAd(ad, adView);
        // Old views are removed first, so each new load replaces the previous ad instead of adding
        // to it.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);

    }
}
