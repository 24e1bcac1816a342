package renlevia.universal.tv.remote.control;

class PanasonicVideoListener extends com.google.android.gms.ads.l.a_2 {
    final Panasonic_TV activity;

    PanasonicVideoListener(Panasonic_TV tv) {
        this.activity = tv;
    }

    @Override
    public void a() {
        // Runs only the base class step, so behaviour matches the base.
        super.a();
    }
}
