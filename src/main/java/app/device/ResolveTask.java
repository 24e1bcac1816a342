/*
 * Executor task for a found service. It resolves the service through the owning provider and, via
 * ServiceReadyCallback, reports the resolved result to the provider listener as found.
 */
package app.device;

import android.net.nsd.NsdServiceInfo;

class ResolveTask implements Runnable
{
    final NsdDiscoveryProvider.NsdDiscoveryListener owner;
    final NsdServiceInfo serviceInfo;

    ResolveTask(NsdDiscoveryProvider.NsdDiscoveryListener o, NsdServiceInfo info)
    {
        owner = o;
        serviceInfo = info;
    }

    @Override
    public void run()
    {
        owner.provider.resolve(serviceInfo, new ServiceReadyCallback(this));
    }
}
