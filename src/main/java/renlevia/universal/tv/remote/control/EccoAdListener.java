package renlevia.universal.tv.remote.control;

/**
 * Overrides a(int) with an empty body, so error-code calls do nothing here.
 */
class EccoAdListener extends com.google.android.gms.ads.b_2 {
    final Ecco ecco;

    EccoAdListener(Ecco e) {
        this.ecco = e;
    }

    @Override
    public void a(int errorCode) {
    }
}
