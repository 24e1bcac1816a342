package renlevia.universal.tv.remote.control;

class BushTvVideoCallback extends com.google.android.gms.ads.l.a_2 {
    BushTvVideoCallback(BushTV bushTv) {
        super();
        this.bushTv = bushTv;
    }

    @Override
    public void a() {
        super.a();
    }

    final BushTV bushTv;
}
