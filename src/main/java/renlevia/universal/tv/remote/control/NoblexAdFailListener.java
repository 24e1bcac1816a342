/*
 * Holds a Noblex host, but onAdFailedToLoad is empty, so load failures pass without effect.
 */
package renlevia.universal.tv.remote.control;

import com.google.android.gms.ads.AdListener;

class NoblexAdFailListener extends AdListener
{
    final Noblex host;

    NoblexAdFailListener(Noblex host)
    {
        this.host = host;
    }

    @Override
    public void onAdFailedToLoad(int errorCode)
    {
    }
}
