/*
 * Ad listener that calls loadTriggerAd on the BushTV instance it was given each time an ad is
 * closed.
 */
package renlevia.universal.tv.remote.control;

class BushTvAdListener extends com.google.android.gms.ads.AdListener {
    final BushTV tv;

    BushTvAdListener(BushTV tv) {
        this.tv = tv;
    }

    @Override
    public void onAdClosed() {
        this.tv.loadTriggerAd();
    }
}
