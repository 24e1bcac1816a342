package renlevia.universal.tv.remote.control.wifiremote;

class AdFailedRetryListener extends com.google.android.gms.ads.b_2
{
    final Wifi_ListTv listTv;

    AdFailedRetryListener(Wifi_ListTv tv)
    {
        this.listTv = tv;
    }

    /**
     * Whenever a(int) is called, the all-prices native ad is loaded. The int is ignored.
     */
    @Override
    public void a(int i)
    {
        listTv.loadNativeAdAllPrices();
    }
}
