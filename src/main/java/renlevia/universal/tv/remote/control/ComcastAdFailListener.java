package renlevia.universal.tv.remote.control;

import com.google.android.gms.ads.b_2;

/**
 * Every errorCode is ignored, and the host is left as it was.
 */
class ComcastAdFailListener extends b_2
{
    final Comcast_STB host;

    ComcastAdFailListener(Comcast_STB host)
    {
        this.host = host;
    }

    @Override
    public void a(int errorCode)
    {
    }
}
