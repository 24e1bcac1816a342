package renlevia.universal.tv.remote.control;

/**
 * Overrides a(int) with an empty body, so error-code calls do nothing here.
 */
class CondorAdListener extends com.google.android.gms.ads.b_2 {
    final CondorTV condor;

    CondorAdListener(CondorTV ct) {
        this.condor = ct;
    }

    @Override
    public void a(int errorCode) {
    }
}
