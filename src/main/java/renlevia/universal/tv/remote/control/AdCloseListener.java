package renlevia.universal.tv.remote.control;

/**
 * Each onAdClosed() callback is passed to the host's loadTriggerAd().
 */
class AdCloseListener extends com.google.android.gms.ads.AdListener
{
    final BGH host;

    AdCloseListener(BGH bgh)
    {
        this.host = bgh;
    }

    @Override
    public void onAdClosed()
    {
        this.host.loadTriggerAd();
    }
}
