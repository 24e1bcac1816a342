/*
 * Holds the Continental screen passed in at construction; every ad event except a load failure
 * falls to AdListener's default behaviour.
 */
package renlevia.universal.tv.remote.control;

import com.google.android.gms.ads.AdListener;

// Ignores ad load failures
class ContinentalAdListener2 extends AdListener {
    final Continental continental;


    ContinentalAdListener2(Continental continental) {
        this.continental = continental;
    }


    /**
     * Left empty: a failed load starts no retry and shows no error.
     */
    @Override
    public void onAdFailedToLoad(int errorCode) {

    }
}
