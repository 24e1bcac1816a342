/*
 * Resolve callback for ResolveTask that passes a resolved service to the discovery listener's
 * callback as found, and ignores resolve errors.
 */
package app.device;

class ServiceReadyCallback implements NsdDiscoveryProvider.ServiceCallback
{
    final ResolveTask owner;

    ServiceReadyCallback(ResolveTask o)
    {
        owner = o;
    }

    @Override
    public void onServiceReady(DeviceItem d)
    {
        owner.owner.callback.onServiceFound(d);
     }

    @Override
    public void onServiceError(DeviceItem d, int i)
    {
    }
}
