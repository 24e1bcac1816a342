package renlevia.universal.tv.remote.control;

/**
 * Overrides onAdFailedToLoad(int) with an empty body, so error-code calls do nothing here.
 */
class EccoAdListener extends com.google.android.gms.ads.AdListener {
    final Ecco ecco;

    EccoAdListener(Ecco e) {
        this.ecco = e;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }
}
