package renlevia.universal.tv.remote.control;

/**
 * Adds no behaviour of its own; the callback only defers to super.
 */
class PhilipsAdListener2 extends com.google.android.gms.ads.l.a_2 {

    final PHILIPS_TV screen;

    PhilipsAdListener2(PHILIPS_TV screen) {
        this.screen = screen;
    }

    @Override
    public void a() {
        super.a();
    }
}
