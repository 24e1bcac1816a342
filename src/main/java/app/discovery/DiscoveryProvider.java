package app.discovery;

import android.os.Handler;

/**
 * A discovery network means for discovering devices in the network.
 */
public abstract class DiscoveryProvider {

    /**
     * Package-private, so only classes in this package can subclass a provider.
     */
    DiscoveryProvider() {
    }

    /**
     * The callback to get notified of occurring life-cycle events.
     */
    public static abstract class ProviderCallback {

        /**
         * Called when the provider started discovering devices.
         */
        public abstract void onStarted();

        /**
         * Called when the provider failed to start discovery.
         *
         * @param error the error code of the start failure.
         */
        public abstract void onStartFailed(int error);

        /**
         * Called when a new device has been discovered.
         *
         * @param device the discovered device.
         */
        public abstract void onServiceFound(Device device);

        /**
         * Called when the provider stopped discovering devices.
         */
        public abstract void onStopped();

        /**
         * Called when a device was lost at runtime.
         *
         * @param device the lost device.
         */
        public abstract void onServiceLost(Device device);
    }

    /**
     * Initializes this provider.
     */
    public void init() {
    }

    /**
     * Starts discovering devices in the network using the given callback.
     *
     * @param callback the callback to receive events.
     * @param handler  the handler to execute the discovery on.
     */
    public abstract void start(ProviderCallback callback, Handler handler);

    /**
     * Stops discovering devices in the network.
     */
    public abstract void stop();
}
