package renlevia.universal.tv.remote.control;

import com.google.android.gms.ads.b_2;

class CondorAdClosedListener extends b_2
{
    final CondorTV host;

    CondorAdClosedListener(CondorTV host)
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
