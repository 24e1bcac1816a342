package renlevia.universal.tv.remote.control.wifiremote;

class AdFailedLoadNextListener extends com.google.android.gms.ads.b_2
{
    final Wifi_ListTv listTv;

    AdFailedLoadNextListener(Wifi_ListTv tv)
    {
        this.listTv = tv;
    }

    /**
     * Whenever a(int) is called, the medium native ad is loaded. The int is ignored.
     */
    @Override
    public void a(int i)
    {
        listTv.loadNativeAdMedium();
    }
}
