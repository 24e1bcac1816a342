/*
 * Video lifecycle callback bound to a Toshiba2011_12 activity; at video end it only defers to the
 * base class implementation.
 */
package renlevia.universal.tv.remote.control;

class Toshiba2011AdCallback extends com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks {
    final Toshiba2011_12 activity;
    Toshiba2011AdCallback(Toshiba2011_12 toshiba2011_12) {
        this.activity=toshiba2011_12;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
