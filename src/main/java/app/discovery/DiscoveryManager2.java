package app.discovery;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Discovery means for finding Android TV devices in the network.
 */
public final class DiscoveryManager2 {

    /**
     * No action needed.
     */
    static final int DEVICE_UNCHANGED = 0;

    /**
     * Device needs to be discoverable.
     */
    static final int DEVICE_ADDED = 1;

    /**
     * Device needs to be undiscoverable.
     */
    static final int DEVICE_REMOVED = 2;

    /**
     * Device is already discoverable, but changed service to be routed.
     */
    static final int DEVICE_CHANGED = 3;

    /**
     * The life-cycle callback.
     */
    public static abstract class Callback {

        /**
         * Called when the discovery provider started.
         */
        public abstract void onStarted();

        /**
         * Called when the discovery provider failed to start watching devices.
         *
         * @param errorCode the error code.
         */
        public abstract void onStartFailed(int errorCode);

        /**
         * Called when a remote service has found and can handle a request for a remote connection.
         *
         * @param service the discovered service.
         */
        public abstract void onServiceFound(Device service);

        /**
         * Called when a discovered remote service was changed.
         *
         * @param device         the service previously known under the same authority.
         * @param changedService the newly discovered service.
         */
        public abstract void onServiceChanged(Device device, Device changedService);

        /**
         * Called when the discovery provider has stopped.
         */
        public abstract void onStopped();

        /**
         * Called when a discovered remote service has become to be unavailable.
         *
         * @param service the offline service.
         */
        public abstract void onServiceLost(Device service);
    }

    /**
     * Services registered under their "bt" attribute key.
     */
    private final androidx.collection.ArrayMap<String, Device> servicesByKey = new androidx.collection.ArrayMap<>();

    /**
     * The active discovery providers.
     */
    private final List<DiscoveryProvider> providers;

    /**
     * Maps device authorities to available services.
     */
    private final androidx.collection.ArrayMap<String, DiscoveredService> servicesByAuthority = new androidx.collection.ArrayMap<>();

    /**
     * Services announced with a key that is not registered in {@link #servicesByKey}.
     */
    private final androidx.collection.ArrayMap<String, Device> pendingServices = new androidx.collection.ArrayMap<>();

    /**
     * The active discovery watcher.
     */
    private DiscoveryProvider.ProviderCallback listener;

    private final Context context;

    public DiscoveryManager2(Context context) {
        this.context = context;
        // The list is copied into a mutable ArrayList so providers can be changed without touching
        // the list createProviders built.
        providers = new ArrayList<>(createProviders(context));
    }

    /**
     * Returns DEVICE_UNCHANGED, DEVICE_ADDED, DEVICE_REMOVED or DEVICE_CHANGED. Devices that are
     * not DiscoveredService skip all bookkeeping and always get ADDED or REMOVED.
     */
    int route(Device service, boolean add) {
        if (service instanceof DiscoveredService) {
            DiscoveredService discoveredService = (DiscoveredService) service;
            // For a raw attribute "bt=X" the key is X. A missing or empty value skips the key
            // handling below.
            String key = discoveredService.getAttribute(DiscoveredService.ATTRIBUTE_BLUETOOTH);

            if (!TextUtils.isEmpty(key)) {
                // A service whose key is already registered is handed to the registered device and
                // never reaches the callback.
                if (servicesByKey.containsKey(key)) {
                    servicesByKey.get(key).lost(service);
                    return DEVICE_UNCHANGED;

                } else if (add) {
                    pendingServices.put(key, service);

                } else {
                    pendingServices.remove(key);
                }
            }

            // Services are matched by "host:port", so two services on the same host and port share
            // one entry.
            String authority = discoveredService.getUri().getAuthority();
            DiscoveredService other = servicesByAuthority.get(authority);

            if (null != other) {
                boolean equals = other.equals(service);

                // When a different service appears at a known authority, DEVICE_CHANGED is
                // returned but the map is not updated here. The caller does that through
                // putByAuthority.
                if (add && equals) {
                    return DEVICE_UNCHANGED;
                } else if (add && !equals) {
                    return DEVICE_CHANGED;
                } else if (!add && equals) {
                    servicesByAuthority.remove(authority);
                }
            } else if (add) {
                servicesByAuthority.put(authority, discoveredService);
            }
        }

        return !add ? DEVICE_REMOVED : DEVICE_ADDED;
    }

    /**
     * Throws ClassCastException for a device that is not a DiscoveredService. Returns the previous
     * service at that authority, or null if there was none.
     */
    DiscoveredService putByAuthority(Device service) {
        DiscoveredService discoveredService = (DiscoveredService) service;
        String authority = discoveredService.getUri().getAuthority();

        return servicesByAuthority.put(authority, discoveredService);
    }

    // creates default discovery providers.
    private static List<DiscoveryProvider> createProviders(Context context) {
        List<DiscoveryProvider> providers = new ArrayList<>();

        providers.add(new NsdProvider(context, NsdProvider.SERVICE_TYPE_ANDROID_TV_REMOTE));

        return providers;
    }

    /**
     * Initializes the discovery providers.
     */
    public void init() {
        for (DiscoveryProvider provider : providers) {
            provider.init();
        }
    }

    /**
     * Starts discovery of advertised devices on all known providers.
     *
     * @param callback the life-cycle callback for this manager.
     * @param handler  the thread handler passed to the providers.
     */
    public void start(Callback callback, Handler handler) {
        // Restarting stops the old run first, so the counting listener and the maps start empty.
        if (null != listener) {
            stop();
        }

        // A fresh listener per start resets the provider start count to zero.
        listener = new CountingListener(this, callback);

        for (DiscoveryProvider provider : providers) {
            provider.start(listener, handler);
        }
    }

    public void stop() {
        if (null != listener) {
            for (DiscoveryProvider provider : providers) {
                provider.stop();
            }

            listener = null;
        }

        // The maps are cleared even when nothing was started, so stop can be called at any time.
        pendingServices.clear();
        servicesByKey.clear();
        servicesByAuthority.clear();
    }
}
