package renlevia.universal.tv.remote.control;

class ShivakiAdListener extends com.google.android.gms.ads.AdListener
{
    final Shivaki shivaki;

    ShivakiAdListener(Shivaki shivaki)
    {
        this.shivaki = shivaki;
    }

    /**
     * onAdClosed() only forwards to shivaki.loadTriggerAd(); nothing else is kept.
     */
    public void onAdClosed()
    {
        this.shivaki.loadTriggerAd();
    }
}
