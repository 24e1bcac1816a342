package renlevia.universal.tv.remote.control;

import com.google.android.gms.ads.b_2;

class ShivakiAdFailListener extends b_2
{
    final Shivaki host;

    ShivakiAdFailListener(Shivaki host)
    {
        this.host = host;
    }

    /**
     * Every errorCode is ignored, and the host is left as it was.
     */
    @Override
    public void a(int errorCode) {
    }
}
