package renlevia.universal.tv.remote.control;

class SymphonicAdListener2 extends com.google.android.gms.ads.b_2 {

    final Symphonic activity;

    SymphonicAdListener2(Symphonic symphonic) {
        this.activity=symphonic;
    }

    /**
     * Empty: a failed ad load changes nothing on screen and is not retried.
     */
    @Override
    public void a(int errorCode) {

    }
}
