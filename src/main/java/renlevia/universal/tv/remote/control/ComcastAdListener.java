package renlevia.universal.tv.remote.control;

import com.google.android.gms.ads.AdListener;

/**
 * Forwards the no-argument callback to the activity's loadTriggerAd().
 */
class ComcastAdListener extends AdListener 
{
	final Comcast_STB _Activity;

	ComcastAdListener(Comcast_STB _Activity)
	{
		this._Activity = _Activity;
	}

	@Override
	public void onAdClosed()
	{
		_Activity.loadTriggerAd();
	}
}
