package renlevia.universal.tv.remote.control;

/**
 * Ad listener bound to a Symphonic screen; its one override only defers to the base class.
 */
class SymphonicAdListener extends com.google.android.gms.ads.l.a_2 {
    final Symphonic symphonic;

    SymphonicAdListener(Symphonic symphonic){
        this.symphonic = symphonic;
    }

    @Override
    public void a() {
        super.a();
    }
}
