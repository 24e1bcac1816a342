package renlevia.universal.tv.remote.control.wifiremote;

class AdFailedNoOpListener extends com.google.android.gms.ads.b_2
{
    final Wifi_ListTv listTv;

    AdFailedNoOpListener(Wifi_ListTv tv)
    {
        this.listTv = tv;
    }

    /**
     * Calls to a(int) are deliberately ignored.
     */
    @Override
    public void a(int i)
    {
    }
}
