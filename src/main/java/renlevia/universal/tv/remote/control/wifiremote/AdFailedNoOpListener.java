/*
 * Ad listener that holds the Wifi_ListTv screen and ignores failed ad loads, so no retry or
 * fallback runs.
 */
package renlevia.universal.tv.remote.control.wifiremote;

class AdFailedNoOpListener extends com.google.android.gms.ads.AdListener
{
    final Wifi_ListTv listTv;

    AdFailedNoOpListener(Wifi_ListTv tv)
    {
        this.listTv = tv;
    }

    /**
     * Calls to onAdFailedToLoad(int) are deliberately ignored.
     */
    @Override
    public void onAdFailedToLoad(int i)
    {
    }
}
