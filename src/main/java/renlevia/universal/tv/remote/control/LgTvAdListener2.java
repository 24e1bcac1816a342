/*
 * Google Mobile Ads listener bound to an LG_TV activity; its only override, for a failed load,
 * does nothing.
 */
package renlevia.universal.tv.remote.control;

class LgTvAdListener2 extends com.google.android.gms.ads.AdListener {
    final LG_TV activity;

    LgTvAdListener2(LG_TV activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorcode) {

    }

}
