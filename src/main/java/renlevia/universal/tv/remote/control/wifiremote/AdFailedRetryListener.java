package renlevia.universal.tv.remote.control.wifiremote;

class AdFailedRetryListener extends com.google.android.gms.ads.AdListener
{
    final Wifi_ListTv listTv;

    AdFailedRetryListener(Wifi_ListTv tv)
    {
        this.listTv = tv;
    }

    /**
     * Whenever onAdFailedToLoad(int) is called, the all-prices native ad is loaded. The int is ignored.
     */
    @Override
    public void onAdFailedToLoad(int i)
    {
        listTv.loadNativeAdAllPrices();
    }
}
