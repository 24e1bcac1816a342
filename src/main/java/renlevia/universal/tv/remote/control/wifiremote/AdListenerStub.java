package renlevia.universal.tv.remote.control.wifiremote;

/**
 * a() only calls the base a() and adds no behaviour.
 */
class AdListenerStub extends com.google.android.gms.ads.l.a_2
{
    final Wifi_ListTv listTv;

    AdListenerStub(Wifi_ListTv tv)
    {
        this.listTv = tv;
    }

    @Override
    public void a()
    {
        super.a();
    }
}
