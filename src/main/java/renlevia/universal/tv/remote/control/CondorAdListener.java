package renlevia.universal.tv.remote.control;

/**
 * Overrides onAdFailedToLoad(int) with an empty body, so error-code calls do nothing here.
 */
class CondorAdListener extends com.google.android.gms.ads.AdListener {
    final CondorTV condor;

    CondorAdListener(CondorTV ct) {
        this.condor = ct;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }
}
