package renlevia.universal.tv.remote.control;

class ShivakiAdListener2 extends com.google.android.gms.ads.l.a_2 {

    final Shivaki host;

    ShivakiAdListener2(Shivaki host) {
        this.host = host;
    }

    /**
     * Overrides only to call the superclass and adds no behavior of its own.
     */
    @Override
    public void a() {
        super.a();
    }
}
