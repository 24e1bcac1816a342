/*
 * Video lifecycle callbacks bound to a Symphonic screen; the end-of-video callback only calls the
 * superclass implementation.
 */
package renlevia.universal.tv.remote.control;

class SymphonicAdListener extends com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks {
    final Symphonic symphonic;

    SymphonicAdListener(Symphonic symphonic){
        this.symphonic = symphonic;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
