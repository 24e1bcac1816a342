/*
 * Video lifecycle callback that keeps a reference to an Arcelik activity.
 */
package renlevia.universal.tv.remote.control;

class AdListenerAdapter extends com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks {
    final Arcelik activity;

    AdListenerAdapter(Arcelik activity) {
        this.activity = activity;
    }

    @Override
    public void onVideoEnd() {
        // Only defers to the superclass, so a finished video triggers no extra work.
        super.onVideoEnd();
    }
}
