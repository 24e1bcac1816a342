/*
 * Keeps a Comcast_STB host, but onAdFailedToLoad is empty, so a failed load has no effect here.
 */
package renlevia.universal.tv.remote.control;

import com.google.android.gms.ads.AdListener;

class ComcastAdFailListener extends AdListener
{
    final Comcast_STB host;

    ComcastAdFailListener(Comcast_STB host)
    {
        this.host = host;
    }

    @Override
    public void onAdFailedToLoad(int errorCode)
    {
    }
}
