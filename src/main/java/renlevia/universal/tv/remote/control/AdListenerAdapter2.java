package renlevia.universal.tv.remote.control;

class AdListenerAdapter2 extends com.google.android.gms.ads.l.a_2 {
    final ChallengerSTB activity;

     AdListenerAdapter2(ChallengerSTB activity) {
        this.activity = activity;
    }

    /**
     * Overrides a() only to call the superclass, so behaviour is unchanged.
     */
    @Override
    public void a() {
        super.a();
    }
}
