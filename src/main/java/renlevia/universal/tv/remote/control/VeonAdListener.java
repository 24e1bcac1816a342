package renlevia.universal.tv.remote.control;

class VeonAdListener extends com.google.android.gms.ads.b_2 {

    final VeonTV veonTv;

    VeonAdListener(VeonTV veon) {
        super();
        veonTv = veon;
    }

    /**
     * The error code is ignored; nothing is logged or retried.
     */
    @Override
    public void a(int errorCode) {

    }
}
