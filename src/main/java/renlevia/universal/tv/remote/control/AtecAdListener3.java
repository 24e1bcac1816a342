package renlevia.universal.tv.remote.control;

/**
 * Overrides onAdFailedToLoad(int) with an empty body, so that callback does nothing.
 */
class AtecAdListener3 extends com.google.android.gms.ads.AdListener {
    final AtecTV tv;
    AtecAdListener3(AtecTV atecTV)
    {
        this.tv=atecTV;
    }
    @Override
    public void onAdFailedToLoad(int error) {

    }
}
