package renlevia.universal.tv.remote.control;

/**
 * Keeps the TCL activity so a() can ask it for a new interstitial.
 */
class TclAdListener extends com.google.android.gms.ads.b_2 {
    final TCL tcl;

    TclAdListener(TCL tcl) {
        this.tcl = tcl;
    }

    @Override
    public void a() {
        this.tcl.loadTriggerAd();
    }
}
