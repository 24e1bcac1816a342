package renlevia.universal.tv.remote.control;

class MicromaxAdListener extends com.google.android.gms.ads.l.a_2 {
    final MicromaxTV micromaxTV;

    MicromaxAdListener(MicromaxTV tv) {
        this.micromaxTV = tv;
    }

    @Override
    public void a() {
        // Adds nothing beyond the inherited behaviour of a().
        super.a();
    }
}
