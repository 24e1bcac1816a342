/*
 * Native content ad callback for a TeacTV screen. It inflates the content-ad layout, lets the host
 * fill it with the loaded ad and puts it into the host's ad placeholder frame.
 */
package renlevia.universal.tv.remote.control;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeContentAdView;
import com.google.android.gms.ads.formats.NativeContentAd;

import newuniversal.tv.lcd.remote.control.R;

class TeacNativeAdListener implements NativeContentAd.OnContentAdLoadedListener {

  TeacNativeAdListener(TeacTV host) {
    this.host = host;
  }

  @Override
  public void onContentAdLoaded(NativeContentAd nativeContentAd) {
    FrameLayout frameLayout = (FrameLayout)host.findViewById(R.id.fl_adplaceholder_lg);
    NativeContentAdView adView = (NativeContentAdView)host
                                     .getLayoutInflater().inflate(R.layout.native_adv_ad_content_lg,
                                                                  null /* root */);
    // The ad view is filled before it is attached, and the placeholder is cleared next so only
    // this ad shows.
    host.populateContentAd(nativeContentAd, adView);
    frameLayout.removeAllViews();
    frameLayout.addView(adView);
  }
	
  final TeacTV host;
	
}
