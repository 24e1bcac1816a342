package renlevia.universal.tv.remote.control;

class AcerAdListener2 extends com.google.android.gms.ads.b_2 {
    final Acer acer;

    AcerAdListener2(Acer acer) {
        this.acer = acer;
    }

    /**
     * Empty override, so the int argument is ignored.
     */
    @Override
    public void a(int i) {
    }
}
