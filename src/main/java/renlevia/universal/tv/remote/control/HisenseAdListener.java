/*
 * Passes each closing of an AdMob ad on to Hisense's handleAdCallback, and reacts to no other ad
 * event.
 */
package renlevia.universal.tv.remote.control;

class HisenseAdListener extends com.google.android.gms.ads.AdListener {
    final Hisense hisense;

    HisenseAdListener(Hisense hisenseActivity) {
        this.hisense = hisenseActivity;
    }

    @Override
    public void onAdClosed() {
        this.hisense.handleAdCallback();
    }
}
