package renlevia.universal.tv.remote.control;

class NoblexAdListener extends com.google.android.gms.ads.AdListener
{
    final Noblex owner;

    NoblexAdListener(Noblex noblex)
    {
        this.owner = noblex;
    }

    /**
     * onAdClosed() only forwards to owner.loadTriggerAd(); nothing else is kept.
     */
    public void onAdClosed()
    {
        this.owner.loadTriggerAd();
    }
}
