/*
 * Ad listener built with a Promac activity; its load-failure callback is empty, so a failed ad
 * load has no effect here.
 */
package renlevia.universal.tv.remote.control;

class AdLoadFailureListener extends com.google.android.gms.ads.AdListener {
    final Promac activity;

    AdLoadFailureListener(Promac activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // load failures are ignored
    }
}
