/*
 * Video lifecycle callback holding a Humax host; onVideoEnd only delegates to the superclass and
 * adds nothing.
 */
package renlevia.universal.tv.remote.control;

class HumaxAdListener extends com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks {
    final Humax host;
    
    HumaxAdListener(final Humax host) {
        this.host = host;
    }
    
    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
