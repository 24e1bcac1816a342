/*
 * Asks the SabaTV activity to load a fresh trigger ad each time the current ad is closed.
 */
package renlevia.universal.tv.remote.control;

class SabaTvAdListener extends com.google.android.gms.ads.AdListener {
    SabaTvAdListener(SabaTV sabatv) {
        this.tv = sabatv;
    }

    final SabaTV tv;

    @Override public void onAdClosed() {
        tv.loadTriggerAd();
    }
}
