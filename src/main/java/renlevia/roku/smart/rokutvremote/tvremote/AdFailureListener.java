/*
 * Ad listener for MainActivity_Roku whose only override swallows load failures, leaving the screen
 * unchanged.
 */
package renlevia.roku.smart.rokutvremote.tvremote;

class AdFailureListener extends com.google.android.gms.ads.AdListener {
    final MainActivity_Roku activity;

    AdFailureListener(MainActivity_Roku act) {
        activity = act;
    }

    // Load failures are ignored
    @Override
    public void onAdFailedToLoad(int i) {}
}
