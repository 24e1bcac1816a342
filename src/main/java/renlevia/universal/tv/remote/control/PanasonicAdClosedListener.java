package renlevia.universal.tv.remote.control;

import com.google.android.gms.ads.b_2;

class PanasonicAdClosedListener extends b_2
{
    final Panasonic_TV host;

    PanasonicAdClosedListener(Panasonic_TV host)
    {
        this.host = host;
    }

    /**
     * Each a() call makes the host run loadTriggerAd.
     */
    @Override
    public void a()
    {
        host.loadTriggerAd();
    }
}
