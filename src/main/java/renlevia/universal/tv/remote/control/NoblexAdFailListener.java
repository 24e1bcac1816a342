package renlevia.universal.tv.remote.control;

import com.google.android.gms.ads.b_2;

class NoblexAdFailListener extends b_2
{
    final Noblex host;

    NoblexAdFailListener(Noblex host)
    {
        this.host = host;
    }

    /**
     * Every errorCode is dropped, and the host is left untouched.
     */
    @Override
    public void a(int errorCode)
    {
    }
}
