package renlevia.universal.tv.remote.control;

/**
 * Forwards every onAdClosed() callback to vivaxTV.loadTriggerAd, with no arguments and no state of its own.
 */
class VivaxAdListener
        extends com.google.android.gms.ads.AdListener {
    final VivaxTV vivaxTV;

    VivaxAdListener(VivaxTV vivaxTV) {
        this.vivaxTV = vivaxTV;
    }

    @Override
    public void onAdClosed() {
        vivaxTV.loadTriggerAd();
    }
}
