package renlevia.universal.tv.remote.control;

import com.google.android.gms.ads.b_2;

class BbkAdFailListener extends b_2
{
    final BBK host;

    BbkAdFailListener(BBK host)
    {
        this.host = host;
    }

    /**
     * Every errorCode is ignored, and the host is left unchanged.
     */
    @Override
    public void a(int errorCode)
    {

    }


}
