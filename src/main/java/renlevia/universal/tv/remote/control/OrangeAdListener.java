package renlevia.universal.tv.remote.control;

/**
 * Forwards the onAdClosed() callback to the Orange_STB screen's loadTriggerAd.
 */
class OrangeAdListener extends com.google.android.gms.ads.AdListener {
    final Orange_STB stb;
    OrangeAdListener(Orange_STB orange)
    {
        this.stb=orange;

    }
    @Override
    public void onAdClosed() {

        stb.loadTriggerAd();
    }
}
