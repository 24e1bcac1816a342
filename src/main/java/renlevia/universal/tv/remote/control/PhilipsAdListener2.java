/*
 * Video lifecycle callback holding a PHILIPS_TV screen; its one override, onVideoEnd, only defers
 * to the base implementation.
 */
package renlevia.universal.tv.remote.control;

class PhilipsAdListener2 extends com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks {

    final PHILIPS_TV screen;

    PhilipsAdListener2(PHILIPS_TV screen) {
        this.screen = screen;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
