package renlevia.universal.tv.remote.control;

class VuAdListener2 extends com.google.android.gms.ads.b_2 {
    final VU vu;

    VuAdListener2(VU vu) {
        this.vu = vu;
    }

    /**
     * Load failures are ignored here: nothing retries and nothing is shown instead.
     */
    @Override
    public void a(int errorCode) {

    }
}
