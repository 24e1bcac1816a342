package renlevia.universal.tv.remote.control;

import com.google.android.gms.ads.b_2;

class GoToRemoteAdFailListener extends b_2
{
    final _GoToRemote host;

    GoToRemoteAdFailListener(_GoToRemote host)
    {
        this.host = host;
    }

    /**
     * Whatever errorCode arrives, host.loadNativeMediumAd is called straight away.
     */
    @Override
    public void a(int errorCode)
    {
        host.loadNativeMediumAd();
    }
}
