/*
 * On any ad load failure, whatever the error code, asks the _FirstScreen activity to run
 * loadNativeMediumAd.
 */
package renlevia.universal.tv.remote.control;

import com.google.android.gms.ads.AdListener;

class ScreenAdListener extends AdListener {
    final _FirstScreen screen;

    ScreenAdListener(_FirstScreen activity){
        this.screen = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        screen.loadNativeMediumAd();
    }
}
