/*
 * Every failed ad load leads to a call to host.loadNativeMediumAd(); errorCode is never read.
 */
package renlevia.universal.tv.remote.control;

import com.google.android.gms.ads.AdListener;

class GoToRemoteAdFailListener extends AdListener
{
    final _GoToRemote host;

    GoToRemoteAdFailListener(_GoToRemote host)
    {
        this.host = host;
    }

    @Override
    public void onAdFailedToLoad(int errorCode)
    {
        host.loadNativeMediumAd();
    }
}
