package renlevia.universal.tv.remote.control;

class ArcelikAdListener2 extends com.google.android.gms.ads.b_2 {
    final Arcelik owner;

    ArcelikAdListener2(final Arcelik owner) {
        this.owner = owner;
    }

    @Override
    public void a() {
        // Each call to a() is forwarded to the owner's loadTriggerAd.
        this.owner.loadTriggerAd();
    }
}
