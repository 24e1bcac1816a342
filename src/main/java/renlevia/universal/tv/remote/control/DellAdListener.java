package renlevia.universal.tv.remote.control;

/**
 * Overrides a() but defers entirely to the superclass.
 */
class DellAdListener
        extends com.google.android.gms.ads.l.a {
    final Dell dell;

    DellAdListener(Dell dell) {
        this.dell = dell;
    }

    @Override
    public void a() {
        super.a();
    }
}
