/*
 * Video lifecycle callback holding an Admiral reference; its one override, onVideoEnd, only defers
 * to the superclass.
 */
package renlevia.universal.tv.remote.control;

class AdmiralAdListener2 extends com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks {
    final Admiral admiral;

    AdmiralAdListener2(Admiral admiral) {
        this.admiral = admiral;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
