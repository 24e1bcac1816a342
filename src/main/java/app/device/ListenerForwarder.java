/*
 * Sits between the providers and the client listener. Start and stop events are counted so the
 * client sees only the first start and the last stop. Found and lost services go through
 * DiscoveryManager2.updateRegistry, whose result chooses the client callback.
 */
package app.device;

import java.util.concurrent.CountDownLatch;

class ListenerForwarder extends DiscoveryProvider.ProviderListener
{
    /**
     * Guarded by lock; counts providers that have started and not yet stopped.
     */
    private int startCount = 0;
    private final CountDownLatch lock = new CountLatch(this, 1);
    final DiscoveryManager2 manager;
    final DiscoveryManager2.Listener listener;

    ListenerForwarder(DiscoveryManager2 m, DiscoveryManager2.Listener l)
    {
        super();
        manager = m;
        listener = l;
    }

    @Override
    public void onStarted()
    {
        synchronized (lock) {
            // Only the change from 0 to 1 is reported, so two providers starting give a single
            // onStarted.
            if (1 == ++startCount) {
                listener.onStarted();
            }
        }
    }

    @Override
    public void onStartFailed(int i)
    {
        listener.onStartFailed(i);
    }

    @Override
    public void onServiceFound(DeviceItem service)
    {
        int result = manager.updateRegistry(service, true);
        if (1 == result)
            listener.onServiceFound(service);
        else if (3 == result) {
            DeviceItem ns;
            ns = manager.putService(service);
            listener.onServiceUpdated(ns, service);
        }
    }

    @Override
    public void onStopped()
    {
        synchronized (lock) {
            if (--startCount == 0)
                listener.onStopped();
        }
    }

    @Override
    public void onServiceLost(DeviceItem service)
    {
        int result = manager.updateRegistry(service, false);
        // Passes a loss on only for result 2; a tagged service already held by the manager gives 0
        // and stays silent.
        if (2 == result)
            listener.onServiceLost(service);
    }
}
