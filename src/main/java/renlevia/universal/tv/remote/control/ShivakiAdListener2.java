/*
 * Video lifecycle callback for the host's ad whose video-end handling only defers to the base
 * class.
 */
package renlevia.universal.tv.remote.control;

class ShivakiAdListener2 extends com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks {

    final Shivaki host;

    ShivakiAdListener2(Shivaki host) {
        this.host = host;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
