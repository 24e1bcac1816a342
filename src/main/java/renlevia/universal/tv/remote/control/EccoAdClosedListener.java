package renlevia.universal.tv.remote.control;

import com.google.android.gms.ads.AdListener;

class EccoAdClosedListener extends AdListener
{
    final Ecco host;

    EccoAdClosedListener(Ecco host)
    {
        this.host = host;
    }

    /**
     * Each onAdClosed() call makes the host run loadTriggerAd.
     */
    @Override
    public void onAdClosed()
    {
        host.loadTriggerAd();
    }
}
