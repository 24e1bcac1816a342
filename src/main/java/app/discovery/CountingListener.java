/*
 * Sits between discovery providers and a manager callback, counting provider starts and stops so
 * the callback hears onStarted only on the first start and onStopped only when the count falls
 * back to zero. Found and lost services first go through the manager's route result, which decides
 * whether each is reported as found, changed, lost or not at all.
 */
package app.discovery;

import java.util.concurrent.CountDownLatch;

class CountingListener extends DiscoveryProvider.ProviderCallback {

    final DiscoveryManager2 manager;

    final DiscoveryManager2.Callback delegate;

    private int startCount = 0;

    private final CountDownLatch lock = new SyncLatch(this, 1);

    CountingListener(DiscoveryManager2 manager, DiscoveryManager2.Callback callback) {
        this.manager = manager;
        delegate = callback;
    }

    @Override
    public void onStarted() {
        synchronized (lock) {
            if (1 == ++startCount) {
                delegate.onStarted();
            }
        }
    }

    @Override
    public void onStartFailed(int errorCode) {
        delegate.onStartFailed(errorCode);
    }

    @Override
    public void onServiceFound(Device service) {
        switch (manager.route(service, true)) {
            case DiscoveryManager2.DEVICE_ADDED:
                delegate.onServiceFound(service);
                break;

            case DiscoveryManager2.DEVICE_CHANGED:
                // For a DEVICE_CHANGED result, putByAuthority stores the new service under its
                // authority and returns the one it replaced, which becomes the first argument.
                delegate.onServiceChanged(manager.putByAuthority(service), service);
                break;

            default:
                break;
        }
    }

    @Override
    public void onServiceLost(Device service) {
        if (DiscoveryManager2.DEVICE_REMOVED == manager.route(service, false)) {
            delegate.onServiceLost(service);
        }
    }

    @Override
    public void onStopped() {
        synchronized (lock) {
            if (--startCount == 0) {
                delegate.onStopped();
            }
        }
    }
}
