/*
 * Ad listener whose load-failure callback does nothing with the error code or its host.
 */
package renlevia.universal.tv.remote.control;

class AdFailListener extends com.google.android.gms.ads.AdListener
{
    final CelcusTV host;

    AdFailListener(CelcusTV tv)
    {
        this.host = tv;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {}
}
