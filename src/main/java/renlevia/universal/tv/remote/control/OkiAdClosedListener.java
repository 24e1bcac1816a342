package renlevia.universal.tv.remote.control;

import com.google.android.gms.ads.AdListener;

class OkiAdClosedListener extends AdListener
{
    final OKI host;

    OkiAdClosedListener(OKI host)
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
