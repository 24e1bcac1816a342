/*
 * Keeps the activity passed in and ignores ad load failures, because the error handler is empty.
 */
package renlevia.universal.tv.remote.control;

class AdFailedListener extends com.google.android.gms.ads.AdListener {
    final Onida activity;
    AdFailedListener(Onida onida) {
        super();
        this.activity = onida;
    }
    @Override
    public void onAdFailedToLoad(int errorCode) {

    }
}
