package renlevia.universal.tv.remote.control;

/**
 * Forwards callback onAdClosed() to loadTriggerAd() on the Kendo given at construction.
 */
class AdListenerProxy extends com.google.android.gms.ads.AdListener {
    final Kendo kendo;

    AdListenerProxy(Kendo kendo) {
        this.kendo = kendo;
    }

    @Override
    public void onAdClosed() {
        this.kendo.loadTriggerAd();
    }
}
