package renlevia.universal.tv.remote.control;

import com.google.android.gms.ads.l;

class KonkaAdEventListener extends l.a_2
{
    final KonkaTV host;

    KonkaAdEventListener(KonkaTV host)
    {
        this.host = host;
    }
    /**
     * Runs only the superclass a(); host is kept but not read.
     */
    @Override
    public void a()
    {
    super.a();
    }
}
