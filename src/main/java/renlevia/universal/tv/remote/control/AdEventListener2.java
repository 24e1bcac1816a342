/*
 * Video lifecycle callback holding a Promac activity; at video end it only runs the base
 * behaviour.
 */
package renlevia.universal.tv.remote.control;

class AdEventListener2 extends com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks {
    final Promac promacActivity;

    AdEventListener2(Promac description) {
        this.promacActivity = description;
    }

    @Override
    public void onVideoEnd() {

        super.onVideoEnd();
    }

}
