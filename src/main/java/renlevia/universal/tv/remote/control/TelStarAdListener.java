package renlevia.universal.tv.remote.control;

/**
 * Overrides a() only to call the superclass behavior unchanged.
 */
class TelStarAdListener extends com.google.android.gms.ads.l.a_2 {
    final TelStarSTB telStar;

    TelStarAdListener(TelStarSTB telStarSTB) {
        this.telStar = telStarSTB;
    }

    @Override
    public void a() {
        super.a();
    }
}
