package renlevia.universal.tv.remote.control;

/**
 * Overrides a() only to call the superclass behavior unchanged.
 */
class CelcusAdListener2 extends com.google.android.gms.ads.l.a_2 {
    final CelcusTV celcus;

    CelcusAdListener2(CelcusTV celcusTV) {
        this.celcus = celcusTV;
    }

    @Override
    public void a() {
        super.a();
    }
}
