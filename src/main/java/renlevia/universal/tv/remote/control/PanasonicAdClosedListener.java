package renlevia.universal.tv.remote.control;

import com.google.android.gms.ads.AdListener;

class PanasonicAdClosedListener extends AdListener
{
    final Panasonic_TV host;

    PanasonicAdClosedListener(Panasonic_TV host)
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
