package renlevia.universal.tv.remote.control;

/**
 * Forwards a() to the activity's handleAdLoaded, with no other work.
 */
class HitachiAdListener2 extends com.google.android.gms.ads.b_2 {
    final Hitachi activity;

    HitachiAdListener2(Hitachi hitachi) {
        activity = hitachi;
    }

    @Override
    public void a() {
        activity.handleAdLoaded();
    }
}
