/*
 * When a native app-install ad finishes loading, inflates the app-install layout, lets KolinTV
 * fill it from the ad, and puts it into the activity's ad placeholder frame as that frame's only
 * child.
 */
package renlevia.universal.tv.remote.control;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeAppInstallAd;

import newuniversal.tv.lcd.remote.control.R;

class KolinNativeAppInstallAdLoader implements NativeAppInstallAd.OnAppInstallAdLoadedListener
{
	final KolinTV _Activity;

	KolinNativeAppInstallAdLoader(KolinTV _Activity)
	{
		this._Activity = _Activity;
	}

	@Override
	public void onAppInstallAdLoaded(NativeAppInstallAd pNativeAppInstallAd)
	{
		FrameLayout frameLayout =  _Activity.findViewById(R.id.fl_adplaceholder_lg);
		NativeAppInstallAdView adView = (NativeAppInstallAdView) _Activity.getLayoutInflater()
			.inflate(R.layout.native_adv_app_install_lg, null);
		_Activity.populateAppInstallAd(pNativeAppInstallAd, adView);
		// The frame is cleared first, so each later load replaces the earlier ad instead of
		// sitting beside it.
		frameLayout.removeAllViews();
		frameLayout.addView(adView);
	}
}
