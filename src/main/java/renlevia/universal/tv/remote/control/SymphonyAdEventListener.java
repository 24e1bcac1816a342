package renlevia.universal.tv.remote.control;

import com.google.android.gms.ads.l;

class SymphonyAdEventListener extends l.a_2
{
    final ISymphony host;

    SymphonyAdEventListener(ISymphony host)
    {
        this.host = host;
    }

    @Override
    public void a()
    {
        super.a();
    }
}
