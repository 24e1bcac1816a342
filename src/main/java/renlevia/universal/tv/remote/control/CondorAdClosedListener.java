package renlevia.universal.tv.remote.control;

import com.google.android.gms.ads.AdListener;

class CondorAdClosedListener extends AdListener
{
    final CondorTV host;

    CondorAdClosedListener(CondorTV host)
    {
        this.host = host;
    }

    /**
     * Each onAdClosed() call makes the host run loadTriggerInterstitial.
     */
    @Override
    public void onAdClosed()
    {
        host.loadTriggerInterstitial();
    }
}
