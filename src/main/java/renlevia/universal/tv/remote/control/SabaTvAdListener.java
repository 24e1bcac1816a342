package renlevia.universal.tv.remote.control;

/**
 * Passes this callback straight on to the SabaTV instance that created it.
 */
class SabaTvAdListener extends com.google.android.gms.ads.b_2 {
    SabaTvAdListener(SabaTV sabatv) {
        this.tv = sabatv;
    }

    final SabaTV tv;

    @Override public void a() {
        tv.loadTriggerAd();
    }
}
