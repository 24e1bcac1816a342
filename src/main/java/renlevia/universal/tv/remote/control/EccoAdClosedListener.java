package renlevia.universal.tv.remote.control;

import com.google.android.gms.ads.b_2;

class EccoAdClosedListener extends b_2
{
    final Ecco host;

    EccoAdClosedListener(Ecco host)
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
