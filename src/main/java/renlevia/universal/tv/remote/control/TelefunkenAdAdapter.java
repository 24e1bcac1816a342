/*
 * Video lifecycle callback for Telefunken ads; its only override, on video end, just defers to the
 * base behaviour.
 */
package renlevia.universal.tv.remote.control;

class TelefunkenAdAdapter extends com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks {
    TelefunkenAdAdapter(Telefunken telefunken) {
        this.telefunken = telefunken;
    }

    final Telefunken telefunken;

    @Override public void onVideoEnd() {
        super.onVideoEnd();
    }
}
