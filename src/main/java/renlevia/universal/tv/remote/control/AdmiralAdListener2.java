package renlevia.universal.tv.remote.control;

class AdmiralAdListener2 extends com.google.android.gms.ads.l.a_2 {
    final Admiral admiral;

    AdmiralAdListener2(Admiral admiral) {
        this.admiral = admiral;
    }

    @Override
    public void a() {
        // This only defers to the superclass and adds no behaviour.
        super.a();
    }
}
