/*
 * Ad listener that asks the owning ChallengerTV to load its trigger ad again each time an ad
 * closes.
 */
package renlevia.universal.tv.remote.control;

class ChallengerAdListener2 extends com.google.android.gms.ads.AdListener {
    final ChallengerTV tv;

    ChallengerAdListener2(ChallengerTV _tv) {
        this.tv = _tv;
    }

    @Override
    public void onAdClosed() {
        this.tv.loadTriggerAd();
    }
}
