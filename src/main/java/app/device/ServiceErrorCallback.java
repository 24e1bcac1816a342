/*
 * Resolve callback for RemoveTask that passes a resolved service to the discovery listener's
 * callback as lost, and ignores resolve errors.
 */
package app.device;

class ServiceErrorCallback implements NsdDiscoveryProvider.ServiceCallback
{
    final RemoveTask owner;

    ServiceErrorCallback(RemoveTask o)
    {
        owner = o;
    }

    @Override
    public void onServiceReady(DeviceItem d)
    {
        owner.owner.callback.onServiceLost(d);
    }

    @Override
    public void onServiceError(DeviceItem d, int i)
    {
    }
}
