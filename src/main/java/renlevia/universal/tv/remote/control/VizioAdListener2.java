package renlevia.universal.tv.remote.control;

import com.google.android.gms.ads.AdListener;

/**
 * Each time onAdClosed() fires, it asks the Vizio activity to load another interstitial.
 */
class VizioAdListener2 extends AdListener {
    final Vizio vizio;

    VizioAdListener2(Vizio activity){
        this.vizio = activity;
    }

    @Override
    public void onAdClosed() {
        vizio.loadInterstitial();
    }
}
