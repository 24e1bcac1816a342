/*
 * Ad listener that, when an ad is closed, calls loadTriggerAd on the Reliance_STB instance it
 * holds.
 */
package renlevia.universal.tv.remote.control;

class RelianceAdListener extends com.google.android.gms.ads.AdListener {
    final Reliance_STB relianceStb;

    RelianceAdListener(Reliance_STB stb) {
        this.relianceStb = stb;
    }

    @Override
    public void onAdClosed() {
        this.relianceStb.loadTriggerAd();
    }
}
