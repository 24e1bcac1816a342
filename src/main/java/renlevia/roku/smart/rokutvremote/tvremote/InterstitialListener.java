/*
 * Ad listener tied to the apps list screen whose load-failure callback does nothing, so a failed
 * ad leaves the screen unchanged.
 */
package renlevia.roku.smart.rokutvremote.tvremote;

import com.google.android.gms.ads.AdListener;

class InterstitialListener extends AdListener {
    final AppsListRoku appsList;

    InterstitialListener(AppsListRoku appsList) {
        this.appsList = appsList;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }
}
