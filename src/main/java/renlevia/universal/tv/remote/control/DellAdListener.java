package renlevia.universal.tv.remote.control;

/**
 * Overrides onVideoEnd() but defers entirely to the superclass.
 */
class DellAdListener
        extends com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks {
    final Dell dell;

    DellAdListener(Dell dell) {
        this.dell = dell;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
