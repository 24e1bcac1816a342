/*
 * Finds services of one DNS-SD type through Android's NsdManager and turns each resolved result
 * into an NsdService for a ProviderListener. Found and lost notifications are each queued as a
 * task on a single background thread, and that task asks resolve to look the service up. resolve
 * keeps only one resolveService request in flight and queues the rest. Each resolve listener calls
 * resolveNext after reporting, so the queue drains in order. startDiscovery must run before any
 * events arrive, and stop ends the current discovery session.
 */
package app.device;

import android.content.Context;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.os.Handler;
import android.util.Log;
import android.util.Pair;

import java.util.ArrayDeque;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class NsdDiscoveryProvider extends DiscoveryProvider
{
    /**
     * A single thread, so resolve requests from found and lost events are issued in the order they
     * arrived.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final NsdManager nsdManager;
    private final String serviceType;
    private NsdDiscoveryListener discoveryListener;
    /**
     * Static and overwritten by every resolved service, so it holds the most recent result across
     * all instances.
     */
    public static NsdService lastService;
    private final ArrayDeque<Pair<NsdServiceInfo, ServiceCallback>> pendingResolves = new ArrayDeque<>();
    /**
     * True while a resolveService request is outstanding; it is guarded by pendingResolves
     * together with the queue.
     */
    private boolean resolving;

    public NsdDiscoveryProvider(Context context, String s)
    {
        serviceType = s;
        nsdManager = (NsdManager)context.getSystemService("servicediscovery");
    }

    private NsdService createService(NsdServiceInfo serviceInfo)
    {
        NsdService service = new NsdService(serviceInfo.getHost(), serviceInfo.getPort(), serviceInfo.getServiceType(), serviceInfo.getServiceName());
        lastService=service;
        Log.d("cookies", lastService.toString());
        return lastService;
    }

    void resolve(NsdServiceInfo serviceInfo, ServiceCallback servicecallback)
    {
        synchronized(pendingResolves)
        {
            // While a lookup is running, the request waits; the running lookup's listener starts
            // it later through resolveNext.
            if(resolving)
            {
                pendingResolves.add(Pair.create(serviceInfo, servicecallback));
                return;
            }
            resolving = true;
        }
        // Issued outside the synchronized block; resolving stays true until resolveNext finds the
        // queue empty.
        nsdManager.resolveService(serviceInfo, new NsdResolveListener(servicecallback));
    }

    private void resolveNext()
    {
        Pair<NsdServiceInfo, ServiceCallback> next;
        synchronized(pendingResolves)
        {
            next = pendingResolves.poll();
            // An empty queue clears the flag, so the next resolve call starts its lookup at once.
            if(next == null)
            {
                resolving = false;
                return;
            }
        }
        nsdManager.resolveService(next.first, new NsdResolveListener(next.second));
    }

    @Override
    public void startDiscovery(ProviderListener ProviderListener, Handler handler)
    {
        // A second call replaces the session: the old listener is unregistered before a new one is
        // created and registered.
        if(discoveryListener != null)
            stop();
        discoveryListener = new NsdDiscoveryListener(ProviderListener);
        // Protocol 1 is NsdManager.PROTOCOL_DNS_SD.
        nsdManager.discoverServices(serviceType, 1, discoveryListener);
    }

    @Override
    public void stop()
    {
        if(discoveryListener != null)
        {
            nsdManager.stopServiceDiscovery(discoveryListener);
            discoveryListener = null;
        }
    }

    class NsdDiscoveryListener
            implements NsdManager.DiscoveryListener
    {

        final ProviderListener callback;
        // Enclosing provider, used by the resolve tasks.
        final NsdDiscoveryProvider provider = NsdDiscoveryProvider.this;

        @Override
        public void onDiscoveryStarted(String s)
        {
            callback.onStarted();
        }

        @Override
        public void onDiscoveryStopped(String s)
        {
            callback.onStopped();
        }

        @Override
        public void onServiceFound(NsdServiceInfo nsdserviceinfo)
        {
            // Resolution is moved off the callback onto the executor; the task queues a lookup
            // whose result goes to callback.onServiceFound.
            executor.submit(new ResolveTask(this, nsdserviceinfo));
        }

        @Override
        public void onServiceLost(NsdServiceInfo nsdserviceinfo)
        {
            // A lost service is resolved too, and only a successful lookup reaches
            // callback.onServiceLost; a failed lookup reports nothing.
            executor.submit(new RemoveTask(this, nsdserviceinfo));
        }

        @Override
        public void onStartDiscoveryFailed(String s, int i)
        {
            // Clears the field only if no newer session has replaced this listener, so a late
            // failure cannot discard the current session.
            if(discoveryListener == this)
                discoveryListener = null;
            callback.onStartFailed(i);
        }

        @Override
        public void onStopDiscoveryFailed(String s, int i)
        {
        }

        private NsdDiscoveryListener(ProviderListener ProviderListener)
        {
            callback = ProviderListener;
        }
    }

    private class NsdResolveListener implements NsdManager.ResolveListener {
        private final ServiceCallback callback;

        private NsdResolveListener(ServiceCallback servicecallback)
        {
            callback = servicecallback;
        }

        @Override
        public void onResolveFailed(NsdServiceInfo nsdserviceinfo, int i)
        {
            // Reports the failure without a service, then moves on so that one failed lookup does
            // not stall the queue.
            callback.onServiceError(null, i);
            resolveNext();
        }

        @Override
        public void onServiceResolved(NsdServiceInfo nsdServiceInfo)
        {
            callback.onServiceReady(createService(nsdServiceInfo));
            // Runs after the callback, so the next queued lookup starts only once this result has
            // been delivered.
            resolveNext();
            Log.d("IP", (nsdServiceInfo.getHost() == null ? "null" : nsdServiceInfo.getHost().getHostAddress()) + String.valueOf(nsdServiceInfo.getPort()) + nsdServiceInfo.getServiceType() + nsdServiceInfo.getServiceName());
            Log.d("Port", String.valueOf(nsdServiceInfo.getPort()));
            Log.d("ServiceType", String.valueOf(nsdServiceInfo.getServiceType()));
            Log.d("ServiceName", String.valueOf(nsdServiceInfo.getServiceName()));
        }
    }

    interface ServiceCallback
    {

        public abstract void onServiceReady(DeviceItem DeviceItem);

        public abstract void onServiceError(DeviceItem DeviceItem, int i);
    }
}
