package renlevia.universal.tv.remote.control;

import com.google.android.gms.ads.b_2;

/**
 * Keeps its SeikiTV. The a(int) callback is overridden to do nothing.
 */
class SeikiTvAdListener extends b_2
{
	final SeikiTV tv;

	SeikiTvAdListener(SeikiTV tv)
	{
		this.tv = tv;
	}

	@Override
	public void a(int i)
	{

	}
}
