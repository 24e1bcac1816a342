package app.discovery;

import android.content.Context;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.os.Handler;
import android.util.Log;
import android.util.Pair;

import java.util.ArrayDeque;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The NSD provider.
 * <p>
 * This provider handles discovery of remote Multicast DNS (mDNS) service devices.
 * </p>
 */
public final class NsdProvider extends DiscoveryProvider {

    /**
     * The type 'Android TV Remote Discovery transport'.
     */
    static final String SERVICE_TYPE_ANDROID_TV_REMOTE = "_androidtvremote._tcp.";

    /**
     * Holds the most recently resolved service; each resolve overwrites it.
     */
    public static DiscoveredService lastService;

    private final String serviceType;

    private final NsdManager nsdManager;

    private NsdDiscoveryListener discoveryListener;

    /**
     * A single thread runs found and lost tasks one at a time in arrival order. The resolve each
     * task starts is asynchronous, so results may arrive out of order.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    private final ArrayDeque<Pair<NsdServiceInfo, ServiceCallback>> pendingResolves = new ArrayDeque<>();

    private boolean resolving;

    public NsdProvider(Context context, String serviceType) {
        this.serviceType = serviceType;
        nsdManager = (NsdManager) context.getSystemService(Context.NSD_SERVICE);
    }

    class NsdDiscoveryListener implements NsdManager.DiscoveryListener {

        final ProviderCallback callback;

        final NsdProvider provider;

        private NsdDiscoveryListener(ProviderCallback callback) {
            this.callback = callback;
            this.provider = NsdProvider.this;
        }

        @Override
        public void onDiscoveryStarted(String serviceType) {
            // Forwarded once per discovery start. The counting listener above turns repeated
            // starts into one event.
            callback.onStarted();
        }

        @Override
        public void onStartDiscoveryFailed(String serviceType, int errorCode) {
            if (discoveryListener == this) {
                discoveryListener = null;
            }
            callback.onStartFailed(errorCode);
        }

        @Override
        public void onServiceFound(final NsdServiceInfo serviceInfo) {
            // Found and lost services are resolved before they are reported, so the callback
            // always receives a full DiscoveredService with host and port.
            executor.submit(new ResolveTask(this, serviceInfo));
        }

        @Override
        public void onServiceLost(final NsdServiceInfo serviceInfo) {
            executor.submit(new LostTask(this, serviceInfo));
        }

        @Override
        public void onDiscoveryStopped(String serviceType) {
            callback.onStopped();
        }

        @Override
        public void onStopDiscoveryFailed(String serviceType, int errorCode) {
            // ignoring errors on stop.
        }
    }

    /**
     * Creates a service from NSD information.
     *
     * @param service the service information retrieved from NSD.
     * @return the created service.
     */
    private DiscoveredService createService(NsdServiceInfo service) {
        // NSD attributes are not passed on, so services built here have no "bt" key.
        lastService = new DiscoveredService(
                service.getHost(), service.getPort(),
                service.getServiceType(),
                service.getServiceName());
        return lastService;
    }

    interface ServiceCallback {

        void onServiceAdded(Device service);

        /**
         * Called when a service has to be ignored.
         * <p>
         * Sometimes, a service will fail due to access problems or other unrecoverable errors (in
         * the context of discovery).  This method will be called to signal the caller about the
         * failed service, which can be {@code NULL} if it was already removed and only the error is
         * from interest.
         * </p>
         *
         * @param service the failed service or {@code NULL} if it was already removed.
         * @param error   supposed to indicate the error causing failure.
         */
        void onServiceFailed(Device service, int error);
    }

    private class NsdResolveListener implements NsdManager.ResolveListener {

        private final ServiceCallback callback;

        private NsdResolveListener(ServiceCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onResolveFailed(NsdServiceInfo serviceInfo, int errorCode) {
            // The service is reported as null on failure, as the ServiceCallback contract allows.
            callback.onServiceFailed(null, errorCode);
            resolveNext();
        }

        @Override
        public void onServiceResolved(final NsdServiceInfo serviceInfo) {
            // The callback runs before the host is logged; a null host is logged as "null".
            callback.onServiceAdded(createService(serviceInfo));
            resolveNext();
            Log.d("IP", serviceInfo.getHost() == null ? "null" : String.valueOf(serviceInfo.getHost().getHostAddress()));
            Log.d("Port", String.valueOf(serviceInfo.getPort()));
            Log.d("ServiceType", String.valueOf(serviceInfo.getServiceType()));
            Log.d("ServiceName", String.valueOf(serviceInfo.getServiceName()));
        }
    }

    void resolve(NsdServiceInfo serviceInfo, ServiceCallback callback) {
        synchronized (pendingResolves) {
            if (resolving) {
                pendingResolves.add(Pair.create(serviceInfo, callback));
                return;
            }
            resolving = true;
        }
        nsdManager.resolveService(serviceInfo, new NsdResolveListener(callback));
    }

    private void resolveNext() {
        Pair<NsdServiceInfo, ServiceCallback> next;
        synchronized (pendingResolves) {
            next = pendingResolves.poll();
            if (next == null) {
                resolving = false;
                return;
            }
        }
        nsdManager.resolveService(next.first, new NsdResolveListener(next.second));
    }

    @Override
    public void start(final ProviderCallback callback, Handler handler) {
        // Only one discovery per provider is active. A running one is stopped before a fresh
        // listener is registered.
        if (null != discoveryListener) {
            stop();
        }

        discoveryListener = new NsdDiscoveryListener(callback);

        nsdManager.discoverServices(serviceType, NsdManager.PROTOCOL_DNS_SD, discoveryListener);
    }

    @Override
    public void stop() {
        if (null != discoveryListener) {
            // onDiscoveryStopped still arrives later on this listener, so the old callback
            // receives onStopped after the field is cleared.
            nsdManager.stopServiceDiscovery(discoveryListener);

            discoveryListener = null;
        }
    }
}
