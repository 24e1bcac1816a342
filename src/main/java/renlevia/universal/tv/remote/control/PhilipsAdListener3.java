package renlevia.universal.tv.remote.control;

/**
 * a(int) is empty, so that callback is ignored for PHILIPS_TV.
 */
class PhilipsAdListener3 extends com.google.android.gms.ads.b_2 {
    final PHILIPS_TV activity;

    PhilipsAdListener3(PHILIPS_TV tv) {
        this.activity = tv;
    }

    public void a(int i) {
    }
}
