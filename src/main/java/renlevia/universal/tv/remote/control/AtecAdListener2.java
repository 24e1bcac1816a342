/*
 * Video lifecycle callback that keeps an AtecTV reference; on video end it only runs the base
 * class behaviour.
 */
package renlevia.universal.tv.remote.control;

class AtecAdListener2 extends com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks{
    final AtecTV activity;

    AtecAdListener2(AtecTV activity) {
        this.activity = activity;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
