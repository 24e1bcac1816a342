/*
 * Ad listener that has its EchoStar owner load a new trigger ad whenever an ad is closed.
 */
package renlevia.universal.tv.remote.control;

class EchoStarAdCallback extends com.google.android.gms.ads.AdListener {
    final EchoStar echoStar;

    EchoStarAdCallback(EchoStar owner) {
        super();
        echoStar = owner;
    }

    @Override
    public void onAdClosed() {
        echoStar.loadTriggerAd();
    }
}
