package renlevia.universal.tv.remote.control;

/**
 * Overrides a(int) with an empty body, so that callback does nothing.
 */
class AtecAdListener3 extends com.google.android.gms.ads.b_2 {
    final AtecTV tv;
    AtecAdListener3(AtecTV atecTV)
    {
        this.tv=atecTV;
    }
    @Override
    public void a(int error) {

    }
}
