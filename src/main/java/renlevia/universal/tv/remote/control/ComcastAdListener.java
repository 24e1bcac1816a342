package renlevia.universal.tv.remote.control;

import com.google.android.gms.ads.b_2;

/**
 * Forwards the no-argument callback to the activity's loadTriggerAd().
 */
class ComcastAdListener extends b_2 
{
	final Comcast_STB _Activity;

	ComcastAdListener(Comcast_STB _Activity)
	{
		this._Activity = _Activity;
	}

	@Override
	public void a()
	{
		_Activity.loadTriggerAd();
	}
}
