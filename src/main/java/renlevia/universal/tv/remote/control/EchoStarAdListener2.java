/*
 * Keeps the EchoStar screen given at construction; every event other than a failed load uses the
 * library defaults.
 */
package renlevia.universal.tv.remote.control;

import com.google.android.gms.ads.AdListener;

// Ignores ad load failures
class EchoStarAdListener2 extends AdListener {
    final EchoStar echoStar;


    EchoStarAdListener2(EchoStar echoStar) {
        this.echoStar = echoStar;
    }


    /**
     * Left empty on purpose: a failed load triggers no retry or message.
     */
    @Override
    public void onAdFailedToLoad(int errorCode) {

    }
}
