/*
 * Takes a Shivaki host, but onAdFailedToLoad is empty, so failed loads are ignored here.
 */
package renlevia.universal.tv.remote.control;

import com.google.android.gms.ads.AdListener;

class ShivakiAdFailListener extends AdListener
{
    final Shivaki host;

    ShivakiAdFailListener(Shivaki host)
    {
        this.host = host;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }
}
