/*
 * Native content ad callback for a ScottTV screen. When an ad loads, it inflates the content-ad
 * layout, fills it through ScottTV's static populateContentAdView and puts it into the screen's ad
 * placeholder frame.
 */
package renlevia.universal.tv.remote.control;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeContentAdView;
import com.google.android.gms.ads.formats.NativeContentAd;

import newuniversal.tv.lcd.remote.control.R;

class ScottNativeAdListener implements NativeContentAd.OnContentAdLoadedListener {

  ScottNativeAdListener(ScottTV scottTv) {
    this.scottTv = scottTv;
  }

  @Override
  public void onContentAdLoaded(NativeContentAd nativeContentAd) {
    FrameLayout frameLayout = (FrameLayout) scottTv.findViewById(R.id.fl_adplaceholder_lg);

    NativeContentAdView adView = (NativeContentAdView) scottTv.getLayoutInflater()
                                     .inflate(R.layout.native_adv_ad_content_lg, null /* root */);
    ScottTV.populateContentAdView(scottTv, nativeContentAd, adView);
    // Clearing the frame first means each load replaces the previous ad instead of adding to it.
    frameLayout.removeAllViews();
    frameLayout.addView(adView);
  }

	final ScottTV scottTv;
}
