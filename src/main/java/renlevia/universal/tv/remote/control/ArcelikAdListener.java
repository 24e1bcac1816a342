/*
 * Ad listener for an Arcelik screen whose load-failure callback does nothing, so a failed ad gets
 * no response.
 */
package renlevia.universal.tv.remote.control;

class ArcelikAdListener extends com.google.android.gms.ads.AdListener {

    final Arcelik activity;

    ArcelikAdListener(Arcelik activity){
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // Intentionally left empty.
    }




}
