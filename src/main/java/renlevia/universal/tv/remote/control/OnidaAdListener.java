package renlevia.universal.tv.remote.control;

import com.google.android.gms.ads.AdListener;

// Forwards the ad callback to the Onida screen
class OnidaAdListener extends AdListener {
    final Onida onida;


    OnidaAdListener(Onida onida) {
        this.onida = onida;
    }

    /**
     * Calls loadTriggerAd on every call, with no arguments and no checks.
     */
    @Override
    public void onAdClosed() {
        onida.loadTriggerAd();
    }
}
