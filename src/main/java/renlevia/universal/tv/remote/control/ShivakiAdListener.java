package renlevia.universal.tv.remote.control;

class ShivakiAdListener extends com.google.android.gms.ads.b_2
{
    final Shivaki shivaki;

    ShivakiAdListener(Shivaki shivaki)
    {
        this.shivaki = shivaki;
    }

    /**
     * a() only forwards to shivaki.loadTriggerAd(); nothing else is kept.
     */
    public void a()
    {
        this.shivaki.loadTriggerAd();
    }
}
