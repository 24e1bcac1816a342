package renlevia.universal.tv.remote.control;

/**
 * Forwards every a() callback to vivaxTV.loadTriggerAd, with no arguments and no state of its own.
 */
class VivaxAdListener
        extends com.google.android.gms.ads.b {
    final VivaxTV vivaxTV;

    VivaxAdListener(VivaxTV vivaxTV) {
        this.vivaxTV = vivaxTV;
    }

    @Override
    public void a() {
        vivaxTV.loadTriggerAd();
    }
}
