package renlevia.universal.tv.remote.control;

class UmcAdListener2 extends com.google.android.gms.ads.l.a_2 {

    final UMC umc;

    UmcAdListener2(UMC activity)
    {
        super();
        umc = activity;
    }

    /**
     * This override only forwards to the superclass, so behaviour is unchanged.
     */
    @Override
    public void a()
    {
        super.a();
    }

}
