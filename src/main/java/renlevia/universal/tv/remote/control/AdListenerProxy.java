package renlevia.universal.tv.remote.control;

/**
 * Forwards callback a() to f() on the Kendo given at construction.
 */
class AdListenerProxy extends com.google.android.gms.ads.b_2 {
    final Kendo kendo;

    AdListenerProxy(Kendo kendo) {
        this.kendo = kendo;
    }

    @Override
    public void a() {
        this.kendo.loadTriggerAd();
    }
}
