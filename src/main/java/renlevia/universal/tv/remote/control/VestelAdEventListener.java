package renlevia.universal.tv.remote.control;

import com.google.android.gms.ads.l;

class VestelAdEventListener extends l.a_2
{
    final VestelTV host;

    VestelAdEventListener(VestelTV host)
    {
        this.host = host;
    }
    /**
     * Runs only the superclass a(); host is stored but not read.
     */
    @Override
    public void a()
    {
        super.a();
    }
}
