/*
 * Ad listener tied to a MitsaiTV whose load-failure callback is empty, so a failed load causes no
 * action.
 */
package renlevia.universal.tv.remote.control;

class MitsaiAdListener2 extends com.google.android.gms.ads.AdListener {
    final MitsaiTV mitsaiTv;

    MitsaiAdListener2(MitsaiTV tv) {
        this.mitsaiTv = tv;
    }

    @Override
    public void onAdFailedToLoad(int i) {

    }
}
