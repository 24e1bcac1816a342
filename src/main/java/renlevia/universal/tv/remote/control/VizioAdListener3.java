/*
 * Video lifecycle callbacks for a Vizio screen; only the end callback is overridden, and it defers
 * to the default.
 */
package renlevia.universal.tv.remote.control;

class VizioAdListener3 extends com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks {
    final Vizio _ctx;

    VizioAdListener3(Vizio ctx) {
        super();
        this._ctx = ctx;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
