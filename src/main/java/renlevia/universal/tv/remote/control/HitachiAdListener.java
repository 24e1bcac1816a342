/*
 * Forwards the closing of an ad to the host's handleAdEvent; every other ad event keeps its
 * default behaviour.
 */
package renlevia.universal.tv.remote.control;

class HitachiAdListener extends com.google.android.gms.ads.AdListener {
    final Hitachi hostHitachi;

    HitachiAdListener(Hitachi host) {
        hostHitachi = host;
    }

    @Override
    public void onAdClosed() {
        hostHitachi.handleAdEvent();
    }
}
