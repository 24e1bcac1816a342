package renlevia.universal.tv.remote.control.wifiremote;

class AdFailedLoadNextListener extends com.google.android.gms.ads.AdListener
{
    final Wifi_ListTv listTv;

    AdFailedLoadNextListener(Wifi_ListTv tv)
    {
        this.listTv = tv;
    }

    /**
     * Whenever onAdFailedToLoad(int) is called, the medium native ad is loaded. The int is ignored.
     */
    @Override
    public void onAdFailedToLoad(int i)
    {
        listTv.loadNativeAdMedium();
    }
}
