package renlevia.universal.tv.remote.control;

class EccoVideoListener extends com.google.android.gms.ads.l.a_2 {
    final Ecco activity;

    EccoVideoListener(Ecco ecco) {
        this.activity = ecco;
    }

    @Override
    public void a() {
        // Runs only the base class step, so behaviour matches the base.
        super.a();
    }
}
