package renlevia.universal.tv.remote.control;

/**
 * Holds the Rubin reference, but the override only defers to the superclass.
 */
class RubinAdListener2 extends com.google.android.gms.ads.l.a_2 {
    final Rubin rubin;

    RubinAdListener2(Rubin rubin) {
        this.rubin = rubin;
    }

    @Override
    public void a() {
        super.a();
    }
}
