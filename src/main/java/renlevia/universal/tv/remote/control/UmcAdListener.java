/*
 * When an ad is closed, the listener calls onAdEvent on its UMC owner.
 */
package renlevia.universal.tv.remote.control;

class UmcAdListener extends com.google.android.gms.ads.AdListener {
    final UMC owner;

    UmcAdListener(UMC owner) {
        this.owner = owner;
    }

    @Override
    public void onAdClosed() {
        this.owner.onAdEvent();
    }
}
