package renlevia.universal.tv.remote.control;

/**
 * Forwards the a() callback to the Orange_STB screen's loadTriggerAd.
 */
class OrangeAdListener extends com.google.android.gms.ads.b_2 {
    final Orange_STB stb;
    OrangeAdListener(Orange_STB orange)
    {
        this.stb=orange;

    }
    @Override
    public void a() {

        stb.loadTriggerAd();
    }
}
