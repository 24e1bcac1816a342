package renlevia.universal.tv.remote.control;

class RubinAdListener3 extends com.google.android.gms.ads.b_2
{
    final Rubin rubin;
    
    RubinAdListener3(final Rubin rubin) {
        this.rubin = rubin;
    }
    
    /**
     * The int code is ignored, so a(int) does nothing for any value.
     */
    @Override
    public void a(final int code) {
    }
}
