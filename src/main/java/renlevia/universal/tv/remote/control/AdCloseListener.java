package renlevia.universal.tv.remote.control;

/**
 * Each a() callback is passed to the host's loadTriggerAd().
 */
class AdCloseListener extends com.google.android.gms.ads.b_2
{
    final BGH host;

    AdCloseListener(BGH bgh)
    {
        this.host = bgh;
    }

    @Override
    public void a()
    {
        this.host.loadTriggerAd();
    }
}
