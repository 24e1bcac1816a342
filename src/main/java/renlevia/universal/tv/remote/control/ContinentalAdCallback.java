/*
 * Ad listener that asks its Continental owner to load a fresh trigger interstitial each time an ad
 * is closed.
 */
package renlevia.universal.tv.remote.control;

class ContinentalAdCallback extends com.google.android.gms.ads.AdListener {
    final Continental continental;

    ContinentalAdCallback(Continental owner) {
        super();
        continental = owner;
    }

    @Override
    public void onAdClosed() {
        continental.loadTriggerInterstitial();
    }
}
