package renlevia.universal.tv.remote.control;

import com.google.android.gms.ads.AdListener;

/**
 * Keeps its SeikiTV. The onAdFailedToLoad(int) callback is overridden to do nothing.
 */
class SeikiTvAdListener extends AdListener
{
	final SeikiTV tv;

	SeikiTvAdListener(SeikiTV tv)
	{
		this.tv = tv;
	}

	@Override
	public void onAdFailedToLoad(int i)
	{

	}
}
