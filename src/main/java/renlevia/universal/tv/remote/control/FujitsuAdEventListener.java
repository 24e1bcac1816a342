package renlevia.universal.tv.remote.control;

import com.google.android.gms.ads.l;

class FujitsuAdEventListener extends l.a_2 {
    final FujitsuTV host;

    FujitsuAdEventListener(FujitsuTV host)
    {
        this.host = host;
    }

    /**
     * Adds nothing to the superclass a(); host is only stored.
     */
    @Override
    public void a()
    {
        super.a();
    }
}
