package renlevia.universal.tv.remote.control;

class NoblexAdListener extends com.google.android.gms.ads.b_2
{
    final Noblex owner;

    NoblexAdListener(Noblex noblex)
    {
        this.owner = noblex;
    }

    /**
     * a() only forwards to owner.loadTriggerAd(); nothing else is kept.
     */
    public void a()
    {
        this.owner.loadTriggerAd();
    }
}
