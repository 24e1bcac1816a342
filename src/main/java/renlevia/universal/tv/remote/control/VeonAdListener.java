/*
 * Ad listener that holds a VeonTV reference and does nothing when an ad fails to load.
 */
package renlevia.universal.tv.remote.control;

class VeonAdListener extends com.google.android.gms.ads.AdListener {

    final VeonTV veonTv;

    VeonAdListener(VeonTV veon) {
        super();
        veonTv = veon;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {

    }
}
