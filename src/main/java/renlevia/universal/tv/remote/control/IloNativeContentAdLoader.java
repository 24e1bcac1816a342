/*
 * When a native content ad finishes loading, inflates the content-ad layout, lets ILO_TV fill it
 * from the ad, and puts it into the activity's ad placeholder frame as that frame's only child.
 */
package renlevia.universal.tv.remote.control;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeContentAdView;
import com.google.android.gms.ads.formats.NativeContentAd;

import newuniversal.tv.lcd.remote.control.R;

class IloNativeContentAdLoader implements NativeContentAd.OnContentAdLoadedListener
{
	final ILO_TV _Activity;

	IloNativeContentAdLoader(ILO_TV _Activity)
	{
		this._Activity = _Activity;
	}

	@Override
	public void onContentAdLoaded(NativeContentAd pNativeContentAd)
	{

		FrameLayout frameLayout = _Activity.findViewById(R.id.fl_adplaceholder_lg);
		NativeContentAdView adView = (NativeContentAdView) _Activity.getLayoutInflater().inflate(R.layout.native_adv_ad_content_lg, null);
		_Activity.populateContentAdView(pNativeContentAd, adView);
		// The frame is cleared first, so each later load replaces the earlier ad instead of
		// sitting beside it.
		frameLayout.removeAllViews();
		frameLayout.addView(adView);
	}
}
