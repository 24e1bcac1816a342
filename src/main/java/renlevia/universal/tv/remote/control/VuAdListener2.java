/*
 * Ad listener holding a VU screen; its load-failure callback is empty, so failures change nothing.
 */
package renlevia.universal.tv.remote.control;

class VuAdListener2 extends com.google.android.gms.ads.AdListener {
    final VU vu;

    VuAdListener2(VU vu) {
        this.vu = vu;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {

    }
}
