/*
 * Takes a BBK host, but onAdFailedToLoad has an empty body, so a failed ad load changes nothing
 * here.
 */
package renlevia.universal.tv.remote.control;

import com.google.android.gms.ads.AdListener;

class BbkAdFailListener extends AdListener
{
    final BBK host;

    BbkAdFailListener(BBK host)
    {
        this.host = host;
    }

    @Override
    public void onAdFailedToLoad(int errorCode)
    {

    }


}
