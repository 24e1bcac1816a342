package renlevia.universal.tv.remote.control;

/**
 * Overrides onAdFailedToLoad(int) with an empty body, so error-code calls do nothing here.
 */
class OkiAdListener2 extends com.google.android.gms.ads.AdListener {
    final OKI oki;

    OkiAdListener2(OKI o) {
        this.oki = o;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }
}
