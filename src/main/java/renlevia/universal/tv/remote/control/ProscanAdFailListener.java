/*
 * Ad listener held by a ProscanTV that does nothing when an ad fails to load.
 */
package renlevia.universal.tv.remote.control;

class ProscanAdFailListener extends com.google.android.gms.ads.AdListener {

    final ProscanTV tv;

    ProscanAdFailListener(ProscanTV tv) {
        this.tv = tv;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {

    }

}
