/*
 * Ad listener holding a ColbyTV reference; it ignores failed ad loads.
 */
package renlevia.universal.tv.remote.control;

class TvAdListener2 extends com.google.android.gms.ads.AdListener {
    final ColbyTV owner;
    TvAdListener2(ColbyTV adApp)
    {
        owner = adApp;
    }
    @Override
    public void onAdFailedToLoad(int errorcode){}

}
