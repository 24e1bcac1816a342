/*
 * Video lifecycle callback that keeps an Elekta reference; its onVideoEnd override only defers to
 * the superclass.
 */
package renlevia.universal.tv.remote.control;

class ElektaAdListener extends com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks {

    final Elekta elekta;

    ElektaAdListener(Elekta elekta) {
        this.elekta = elekta;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
