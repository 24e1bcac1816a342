/*
 * Ad listener for the activity; a failed load is absorbed with no retry, logging or view change.
 */
package renlevia.universal.tv.remote.control;

class AdErrorListener extends com.google.android.gms.ads.AdListener {
    final ILO_TV activity;

    AdErrorListener(ILO_TV activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {

    }
}
