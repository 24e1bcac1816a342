package renlevia.universal.tv.remote.control;

class TvAdListener4 extends com.google.android.gms.ads.b_2 {
    final CeleraTV owner;

    TvAdListener4(final CeleraTV owner) {
        this.owner = owner;
    }

    /**
     * Calls to a(int) are ignored, and the owner is never touched.
     */
    @Override
    public void a(final int n) {
    }
}
