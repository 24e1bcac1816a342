package renlevia.universal.tv.remote.control;

import com.google.android.gms.ads.b_2;

class SingerAdClosedListener extends b_2
{
    final Singer host;

    SingerAdClosedListener(Singer host)
    {
        this.host = host;
    }

    /**
     * Each a() call makes the host run loadTriggerInterstitial.
     */
    @Override
    public void a()
    {
        host.loadTriggerInterstitial();
    }

}
