package renlevia.universal.tv.remote.control;

/**
 * Holds the Nikai instance it was built for; a() only defers to the superclass.
 */
class OuterAdCallback extends com.google.android.gms.ads.l.a_2 {
    final Nikai host;

    OuterAdCallback(Nikai nikai) {
        super();
        host = nikai;
    }

    @Override
    public void a() {
        super.a();
    }
}
