/*
 * Google Mobile Ads listener that asks its ProscanTV activity to run loadTriggerInterstitial each
 * time the ad is closed.
 */
package renlevia.universal.tv.remote.control;

class ProscanTvAdListener extends com.google.android.gms.ads.AdListener {
    final ProscanTV proscanTv;

    ProscanTvAdListener(ProscanTV proscanTv) {
        this.proscanTv = proscanTv;
    }

    @Override
    public void onAdClosed() {
        proscanTv.loadTriggerInterstitial();

    }
}
