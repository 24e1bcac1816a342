package renlevia.universal.tv.remote.control;

import com.google.android.gms.ads.l;

class SharpAdEventListener extends l.a_2
{
    final SHARP_TV host;

    SharpAdEventListener(SHARP_TV host)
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
