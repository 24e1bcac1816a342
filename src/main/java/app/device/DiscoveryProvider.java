/*
 * Base for one discovery mechanism. DiscoveryManager2 calls start, then startDiscovery with a
 * listener that receives lifecycle and service events, and stop to end discovery.
 */
package app.device;

import android.os.Handler;

public abstract class DiscoveryProvider
{

    DiscoveryProvider()
    {
    }

    /**
     * Does nothing by default; subclasses that need setup override it.
     */
    public void start()
    {
    }

    public abstract void startDiscovery(ProviderListener ProviderListener, Handler handler);

    public abstract void stop();

    public static abstract class ProviderListener
    {

        public abstract void onStarted();

        public abstract void onStartFailed(int i);

        public abstract void onServiceFound(DeviceItem DeviceItem);

        public abstract void onStopped();

        public abstract void onServiceLost(DeviceItem DeviceItem);
    }
}
