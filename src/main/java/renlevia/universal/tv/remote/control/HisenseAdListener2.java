/*
 * Video lifecycle callbacks holding the Hisense screen; onVideoEnd only defers to the base class,
 * calling no screen method.
 */
package renlevia.universal.tv.remote.control;

class HisenseAdListener2 extends com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks {
    final Hisense activity;

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }

    HisenseAdListener2(Hisense hisense) {
        super();
        activity = hisense;
    }
}
