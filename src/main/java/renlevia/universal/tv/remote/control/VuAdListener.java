/*
 * AdMob listener that calls loadTriggerAd on the stored VU reference each time the ad is closed.
 */
package renlevia.universal.tv.remote.control;

class VuAdListener extends com.google.android.gms.ads.AdListener {
    final VU vu;

    VuAdListener(VU vu) {
        this.vu = vu;
    }

    @Override
    public void onAdClosed() {
        vu.loadTriggerAd();
    }
}
