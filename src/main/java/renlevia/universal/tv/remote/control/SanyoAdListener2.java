/*
 * Video lifecycle callback bound to a Sanyo instance. Its one override, onVideoEnd, only runs the
 * base behaviour.
 */
package renlevia.universal.tv.remote.control;

class SanyoAdListener2 extends com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks {
    final Sanyo sanyo;

    SanyoAdListener2(Sanyo sanyo) {
        this.sanyo = sanyo;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
