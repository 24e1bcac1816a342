package renlevia.universal.tv.remote.control;

import com.google.android.gms.ads.AdListener;

class AudioSonicAdListener extends AdListener {
    final AudioSonic sonic;

    /**
     * Each time onAdClosed() fires, it asks the AudioSonic activity to load another interstitial.
     */
    AudioSonicAdListener(AudioSonic activity){
        this.sonic = activity;
    }

    @Override public void onAdClosed() {
        sonic.loadInterstitial();
    }
}
