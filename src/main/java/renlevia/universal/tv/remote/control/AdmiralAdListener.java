/*
 * Passes each closing of an AdMob ad on to Admiral's handleAdCallback, and reacts to no other ad
 * event.
 */
package renlevia.universal.tv.remote.control;

class AdmiralAdListener extends  com.google.android.gms.ads.AdListener {
    final Admiral admiral;

    AdmiralAdListener(Admiral admiral) {
        this.admiral = admiral;
    }

    @Override
    public void onAdClosed() {
       this.admiral.handleAdCallback();
    }
}
