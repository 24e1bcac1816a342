package renlevia.universal.tv.remote.control;

/**
 * Overrides onAdClosed() to request a fresh trigger ad from the owning SamsungTV.
 */
class SamsungAdListener2 extends com.google.android.gms.ads.AdListener
{
    final SamsungTV samsungTv;

    SamsungAdListener2(SamsungTV samsungTV)
	{
		super();
        samsungTv = samsungTV;
    }

	@Override
    public void onAdClosed()
    {
        samsungTv.loadTriggerAd();
    }
}
