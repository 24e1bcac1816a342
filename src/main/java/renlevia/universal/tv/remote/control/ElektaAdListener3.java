/*
 * Ad listener holding an Elekta screen; a failed load, whatever its error code, triggers no
 * action.
 */
package renlevia.universal.tv.remote.control;

import com.google.android.gms.ads.AdListener;

class ElektaAdListener3 extends AdListener {
    final Elekta elekta;

    ElektaAdListener3(Elekta oDonTV){
        this.elekta = oDonTV;
    }
    @Override
    public void onAdFailedToLoad(int errorCode){

    }
}
