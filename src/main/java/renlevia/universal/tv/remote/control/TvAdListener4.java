package renlevia.universal.tv.remote.control;

class TvAdListener4 extends com.google.android.gms.ads.AdListener {
    final CeleraTV owner;

    TvAdListener4(final CeleraTV owner) {
        this.owner = owner;
    }

    /**
     * Calls to onAdFailedToLoad(int) are ignored, and the owner is never touched.
     */
    @Override
    public void onAdFailedToLoad(final int n) {
    }
}
