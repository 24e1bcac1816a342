package renlevia.universal.tv.remote.control;

/**
 * Forwards onAdClosed() to the activity's handleAdLoaded, with no other work.
 */
class HitachiAdListener2 extends com.google.android.gms.ads.AdListener {
    final Hitachi activity;

    HitachiAdListener2(Hitachi hitachi) {
        activity = hitachi;
    }

    @Override
    public void onAdClosed() {
        activity.handleAdLoaded();
    }
}
