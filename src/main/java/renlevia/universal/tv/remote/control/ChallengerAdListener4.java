/*
 * Ad listener holding a ChallengerTV; its load-failure callback is empty, so failures pass
 * silently.
 */
package renlevia.universal.tv.remote.control;

class ChallengerAdListener4 extends com.google.android.gms.ads.AdListener {
    final ChallengerTV tv;

    @Override
    public void onAdFailedToLoad(int i) {
    }

    ChallengerAdListener4(ChallengerTV lGTV) {
        this.tv = lGTV;
    }
}
