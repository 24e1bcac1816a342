/*
 * Video lifecycle callbacks bound to SamsungTV; the end-of-video callback only calls the
 * superclass implementation.
 */
package renlevia.universal.tv.remote.control;

class SamsungAdListener extends com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks {
    final SamsungTV samsungTv;

    SamsungAdListener(SamsungTV samsungTv){
        this.samsungTv = samsungTv;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
