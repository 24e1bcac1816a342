/*
 * Executor task for a lost service. It resolves the service through the owning provider and, via
 * ServiceErrorCallback, reports a successful result to the provider listener as lost.
 */
package app.device;

import android.net.nsd.NsdServiceInfo;

class RemoveTask implements Runnable
{
    final NsdDiscoveryProvider.NsdDiscoveryListener owner;
    final NsdServiceInfo serviceInfo;

    RemoveTask(NsdDiscoveryProvider.NsdDiscoveryListener o, NsdServiceInfo info)
    {
        owner = o;
        serviceInfo = info;
    }

    @Override
    public void run()
    {
        owner.provider.resolve(serviceInfo, new ServiceErrorCallback(this));
    }
}
