/*
 * Video lifecycle callbacks tied to CondorTV; only onVideoEnd is overridden, and it defers to the
 * superclass behavior.
 */
package renlevia.universal.tv.remote.control;

class CondorVideoListener extends com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks {
    final CondorTV activity;

    CondorVideoListener(CondorTV tv) {
        this.activity = tv;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
