/*
 * Video lifecycle callbacks for Panasonic_TV; onVideoEnd is overridden only to call the superclass
 * implementation, adding no behavior.
 */
package renlevia.universal.tv.remote.control;

class PanasonicVideoListener extends com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks {
    final Panasonic_TV activity;

    PanasonicVideoListener(Panasonic_TV tv) {
        this.activity = tv;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
