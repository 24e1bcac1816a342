package renlevia.universal.tv.remote.control;

class CondorVideoListener extends com.google.android.gms.ads.l.a_2 {
    final CondorTV activity;

    CondorVideoListener(CondorTV tv) {
        this.activity = tv;
    }

    @Override
    public void a() {
        // Runs only the base class step, so behaviour matches the base.
        super.a();
    }
}
