package renlevia.universal.tv.remote.control;

class AdEventListener2 extends com.google.android.gms.ads.l.a_2 {
    final Promac promacActivity;

    AdEventListener2(Promac description) {
        this.promacActivity = description;
    }

    @Override
    public void a() {

        super.a();
    }

}
