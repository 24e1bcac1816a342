package renlevia.universal.tv.remote.control;

/**
 * Holds the owning Orange_STB screen; a() only defers to the base class.
 */
class OrangeStbAdListener extends com.google.android.gms.ads.l.a_2 {
    final Orange_STB orangeStb;

    OrangeStbAdListener(Orange_STB orangeStb) {
        super();
        this.orangeStb = orangeStb;
    }

    @Override
    public void a() {
        super.a();
    }
}
