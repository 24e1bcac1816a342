package renlevia.universal.tv.remote.control;

/**
 * Keeps the Horizon_STB it was created with. The override of a() only defers to the superclass.
 */
class StbAdListener2 extends com.google.android.gms.ads.l.a_2 {
    final Horizon_STB stb;
    StbAdListener2(Horizon_STB codes){
        stb = codes;
    }
    @Override
    public void a() {
        super.a();
    }
}
