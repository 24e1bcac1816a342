/*
 * Ad listener bound to a ChallengerSTB screen; only the load-failure callback is overridden, and
 * its body is empty.
 */
package renlevia.universal.tv.remote.control;

import com.google.android.gms.ads.AdListener;

class ChallengerAdListener extends AdListener {
    final ChallengerSTB challenger;

    ChallengerAdListener(ChallengerSTB challenger){
        this.challenger = challenger;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }
}
