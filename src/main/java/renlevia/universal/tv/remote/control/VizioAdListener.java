/*
 * Ad listener that calls handleAdEvent on its Vizio instance whenever an ad is closed.
 */
package renlevia.universal.tv.remote.control;

class VizioAdListener extends com.google.android.gms.ads.AdListener {
    final Vizio vizio;

    VizioAdListener(Vizio vizio) {
        this.vizio = vizio;
    }

    @Override
    public void onAdClosed() {
        this.vizio.handleAdEvent();
    }
}
