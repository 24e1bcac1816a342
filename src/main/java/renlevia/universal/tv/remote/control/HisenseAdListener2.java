package renlevia.universal.tv.remote.control;

/**
 * Bound to one Hisense screen. The override adds nothing beyond the superclass behaviour.
 */
class HisenseAdListener2 extends com.google.android.gms.ads.l.a_2 {
    final Hisense activity;

    @Override
    public void a() {
        super.a();
    }

    HisenseAdListener2(Hisense hisense) {
        super();
        activity = hisense;
    }
}
