/*
 * Video lifecycle callback that holds a BroksonicTV reference; its only override passes straight
 * to the inherited end-of-video handling and never reads the field.
 */
package renlevia.universal.tv.remote.control;

class BroksonicAdListener extends com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks {
    final BroksonicTV broksonicTV;

    BroksonicAdListener(BroksonicTV tv) {
        this.broksonicTV = tv;
    }

    @Override
    public void onVideoEnd() {
        // Adds nothing beyond the inherited onVideoEnd() behaviour.
        super.onVideoEnd();
    }
}
