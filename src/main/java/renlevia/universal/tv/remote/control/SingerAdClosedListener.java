package renlevia.universal.tv.remote.control;

import com.google.android.gms.ads.AdListener;

class SingerAdClosedListener extends AdListener
{
    final Singer host;

    SingerAdClosedListener(Singer host)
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
