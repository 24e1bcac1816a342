package renlevia.universal.tv.remote.control;

/**
 * Overrides onVideoEnd() only to call the parent. The stored VeonTV is never read.
 */
class VeonTvAdListener2 extends com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks 
{
	final VeonTV tv;

	VeonTvAdListener2(VeonTV veonTV)
	{
		this.tv = veonTV;
	}

	@Override
	public void onVideoEnd()
	{
		super.onVideoEnd();

	}
}
