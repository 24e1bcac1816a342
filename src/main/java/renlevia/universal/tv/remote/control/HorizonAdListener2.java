/*
 * An ad listener for Horizon_STB that overrides only the load-failure callback. The error code is
 * ignored, and the other callbacks keep AdListener's defaults.
 */
package renlevia.universal.tv.remote.control;

import com.google.android.gms.ads.AdListener;

class HorizonAdListener2 extends AdListener
{
    final Horizon_STB activity;
    
    HorizonAdListener2(final Horizon_STB activity) {
        super();
        this.activity = activity;
    }
    
    @Override
    public void onAdFailedToLoad(final int errorCode) {
    }
}
