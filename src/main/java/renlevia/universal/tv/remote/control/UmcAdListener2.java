/*
 * Video lifecycle callback that keeps the UMC activity and overrides onVideoEnd only to call
 * super.
 */
package renlevia.universal.tv.remote.control;

class UmcAdListener2 extends com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks {

    final UMC umc;

    UmcAdListener2(UMC activity)
    {
        super();
        umc = activity;
    }

    @Override
    public void onVideoEnd()
    {
        super.onVideoEnd();
    }

}
