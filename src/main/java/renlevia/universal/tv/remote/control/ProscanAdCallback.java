package renlevia.universal.tv.remote.control;

class ProscanAdCallback extends com.google.android.gms.ads.l.a_2 {
    final ProscanTV proscanTV;

    ProscanAdCallback(ProscanTV proscantv) {
        super();
        this.proscanTV = proscantv;
    }

    @Override
    public void a() {
        // Only defers to the superclass. The owning ProscanTV is kept in proscanTV.
        super.a();
    }
}
