/*
 * Ad listener that keeps the Sansui activity given to its constructor and overrides only
 * onAdFailedToLoad.
 */
package renlevia.universal.tv.remote.control;

class SansuiAdListener3 extends com.google.android.gms.ads.AdListener
{

    final Sansui sansui;

    SansuiAdListener3(Sansui activity)
    {
        super();
        sansui = activity;
    }

    // Nothing is done on this callback.
    @Override
    public void onAdFailedToLoad(int errorCode)
    {
    }
}
