package renlevia.universal.tv.remote.control;

/**
 * Forwards the callback to the Admiral instance given at construction.
 */
class AdmiralAdListener extends  com.google.android.gms.ads.b_2 {
    final Admiral admiral;

    AdmiralAdListener(Admiral admiral) {
        this.admiral = admiral;
    }

    @Override
    public void a() {
       this.admiral.handleAdCallback();
    }
}
