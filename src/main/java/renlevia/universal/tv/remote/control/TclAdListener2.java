/*
 * Video callbacks bound to a TCL screen; when a video ends only the default handler runs.
 */
package renlevia.universal.tv.remote.control;

class TclAdListener2 extends com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks {
    final TCL owner;

    TclAdListener2(TCL owner) {
        this.owner = owner;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
