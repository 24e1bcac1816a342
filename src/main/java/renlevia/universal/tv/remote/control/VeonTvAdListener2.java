package renlevia.universal.tv.remote.control;

/**
 * Overrides a() only to call the parent. The stored VeonTV is never read.
 */
class VeonTvAdListener2 extends com.google.android.gms.ads.l.a_2 
{
	final VeonTV tv;

	VeonTvAdListener2(VeonTV veonTV)
	{
		this.tv = veonTV;
	}

	@Override
	public void a()
	{
		super.a();

	}
}
