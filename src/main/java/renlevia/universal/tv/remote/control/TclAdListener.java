package renlevia.universal.tv.remote.control;

/**
 * Keeps the TCL activity so onAdClosed() can ask it for a new interstitial.
 */
class TclAdListener extends com.google.android.gms.ads.AdListener {
    final TCL tcl;

    TclAdListener(TCL tcl) {
        this.tcl = tcl;
    }

    @Override
    public void onAdClosed() {
        this.tcl.loadTriggerAd();
    }
}
