package renlevia.universal.tv.remote.control;

/**
 * This ad listener keeps an owner reference but adds no behaviour of its own.
 */
class SansuiAdListener2 extends com.google.android.gms.ads.l.a_2 {
    final Sansui owner;

    SansuiAdListener2(Sansui owner) {
        this.owner = owner;
    }

    @Override
    public void a() {
        // Only the parent's handling runs here.
        super.a();
    }
}
