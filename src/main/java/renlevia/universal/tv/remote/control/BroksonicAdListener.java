package renlevia.universal.tv.remote.control;

class BroksonicAdListener extends com.google.android.gms.ads.l.a_2 {
    final BroksonicTV broksonicTV;

    BroksonicAdListener(BroksonicTV tv) {
        this.broksonicTV = tv;
    }

    @Override
    public void a() {
        // Adds nothing beyond the inherited a() behaviour.
        super.a();
    }
}
