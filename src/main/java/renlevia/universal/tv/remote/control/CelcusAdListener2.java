package renlevia.universal.tv.remote.control;

/**
 * Overrides onVideoEnd() only to call the superclass behavior unchanged.
 */
class CelcusAdListener2 extends com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks {
    final CelcusTV celcus;

    CelcusAdListener2(CelcusTV celcusTV) {
        this.celcus = celcusTV;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
