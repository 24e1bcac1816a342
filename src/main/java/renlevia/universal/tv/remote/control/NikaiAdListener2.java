package renlevia.universal.tv.remote.control;

class NikaiAdListener2 extends com.google.android.gms.ads.b_2 {
    final Nikai nikai;

    NikaiAdListener2(Nikai nikai) {
        this.nikai = nikai;
    }

    /**
     * Empty: the error code is ignored and nothing is retried.
     */
    @Override
    public void a(int errorCode) {
    }
}
