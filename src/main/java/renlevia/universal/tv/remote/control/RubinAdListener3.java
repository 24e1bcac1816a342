package renlevia.universal.tv.remote.control;

class RubinAdListener3 extends com.google.android.gms.ads.AdListener
{
    final Rubin rubin;
    
    RubinAdListener3(final Rubin rubin) {
        this.rubin = rubin;
    }
    
    /**
     * The int code is ignored, so onAdFailedToLoad(int) does nothing for any value.
     */
    @Override
    public void onAdFailedToLoad(final int code) {
    }
}
