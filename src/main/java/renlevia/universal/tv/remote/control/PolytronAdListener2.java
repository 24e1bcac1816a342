package renlevia.universal.tv.remote.control;

/**
 * Keeps its Polytron reference; a() does nothing beyond the superclass call.
 */
class PolytronAdListener2 extends com.google.android.gms.ads.l.a_2 {
    final Polytron activity;

    PolytronAdListener2(Polytron polytron) {
        this.activity = polytron;
    }

    public void a() {
        super.a();
    }
}
