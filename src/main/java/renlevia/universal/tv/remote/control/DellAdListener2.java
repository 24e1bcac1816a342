/*
 * Ad listener tied to a Dell screen: closing an ad makes that screen load its trigger ad again.
 */
package renlevia.universal.tv.remote.control;

import com.google.android.gms.ads.AdListener;

class DellAdListener2 extends AdListener {
    final Dell dell;

    DellAdListener2(Dell oDonTV){
        this.dell = oDonTV;
    }
    @Override
    public void onAdClosed() {
        dell.loadTriggerAd();
    }
}
