package renlevia.universal.tv.remote.control;

/**
 * Overrides onAdFailedToLoad(int) with an empty body, so that callback does nothing.
 */
class ToshibaAdListener2 extends com.google.android.gms.ads.AdListener {
    final Toshiba2011_12 toshiba;
    ToshibaAdListener2(Toshiba2011_12 toshiba2011_12)
    {
        this.toshiba=toshiba2011_12;

    }
    @Override
    public void onAdFailedToLoad(int error) {

    }
}
