/*
 * Video lifecycle callbacks for Ecco; the single override, onVideoEnd, just calls the superclass
 * version.
 */
package renlevia.universal.tv.remote.control;

class EccoVideoListener extends com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks {
    final Ecco activity;

    EccoVideoListener(Ecco ecco) {
        this.activity = ecco;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
