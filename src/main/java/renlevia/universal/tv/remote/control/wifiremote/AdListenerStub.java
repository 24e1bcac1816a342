package renlevia.universal.tv.remote.control.wifiremote;

/**
 * onVideoEnd() only calls the base onVideoEnd() and adds no behaviour.
 */
class AdListenerStub extends com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks
{
    final Wifi_ListTv listTv;

    AdListenerStub(Wifi_ListTv tv)
    {
        this.listTv = tv;
    }

    @Override
    public void onVideoEnd()
    {
        super.onVideoEnd();
    }
}
