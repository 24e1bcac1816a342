/*
 * Collects service discovery results from its providers and turns them into found, updated and
 * lost events for one client listener. The constructor builds the provider list, which is a single
 * NSD provider for the "_androidtvremote._tcp." type. startDiscovery wraps the client listener in
 * a ListenerForwarder and hands that wrapper to every provider. The forwarder then calls back into
 * updateRegistry and putService to decide which event to report. The three maps are shared by
 * those calls and are emptied by stop, so each restart begins with no known services.
 */
package app.device;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public final class DiscoveryManager2
{
    private final Context context;
    /**
     * Keyed by the "bt" attribute; a found or lost service whose tag is already here is merged
     * into the stored item and gives result 0.
     */
    private final androidx.collection.ArrayMap<String, DeviceItem> listenersByTag = new androidx.collection.ArrayMap<>();
    private final List<DiscoveryProvider> providers = new ArrayList<>();
    private DiscoveryProvider.ProviderListener listener;
    /**
     * One entry per host:port authority, holding the service last accepted for that authority.
     */
    private final androidx.collection.ArrayMap<String, NsdService> servicesByAuthority = new androidx.collection.ArrayMap<>();
    private final androidx.collection.ArrayMap<String, DeviceItem> registeredByTag = new androidx.collection.ArrayMap<>();

    public DiscoveryManager2(Context context1)
    {
        context = context1;
        providers.addAll(createProviders(context));
    }

    // Returns 0 when nothing changed, 1 for a newly found service, 2 for a lost one
    // and 3 when a different service already holds the same authority.
    int updateRegistry(DeviceItem device, boolean flag)
    {
        if(!(device instanceof NsdService)) {
            if(!flag)
                return 2;
            else
                return 1;
        }
        NsdService nsdService = (NsdService)device;
        String s = nsdService.getAttribute("bt");
        if(!TextUtils.isEmpty(s)) {
            if(listenersByTag.containsKey(s)) {
                DeviceItem deviceItem = listenersByTag.get(s);
                deviceItem.merge(device);
                return 0;
            }
            // Tagged services are recorded or forgotten here, but the authority check below still
            // decides the result.
            if(flag)
                registeredByTag.put(s, device);
            else
                registeredByTag.remove(s);
        }
        String s1 = nsdService.getUri().getAuthority();
        NsdService existing = servicesByAuthority.get(s1);
        // Example: a service found twice with an equal value gives 1 and then 0. A different
        // service at the same authority gives 3 and is not stored here; putService replaces the
        // entry afterwards.
        if(existing != null) {
            boolean flag1;
            flag1 = existing.equals(device);
            if(flag && flag1)
                return 0;
            if(flag && !flag1)
                return 3;
            // A lost service is removed only when it equals the stored one, yet the result is 2
            // either way.
            if(!flag && flag1)
                servicesByAuthority.remove(s1);
        } else if(flag)
            servicesByAuthority.put(s1, nsdService);
        if(!flag)
            return 2;
        else
            return 1;
    }

    NsdService putService(DeviceItem device)
    {
        return servicesByAuthority.put(((NsdService)device).getUri().getAuthority(), (NsdService)device);
    }

    private static List<DiscoveryProvider> createProviders(Context context1)
    {
        List<DiscoveryProvider> arraylist = new ArrayList<>();
        arraylist.add(new NsdDiscoveryProvider(context1, "_androidtvremote._tcp."));
        return arraylist;
    }

    public void start()
    {
        for(DiscoveryProvider provider : providers)
            provider.start();
    }

    public void startDiscovery(Listener listener1, Handler handler)
    {
        // Restarting first stops the providers and clears all maps, so earlier results are not
        // carried over.
        if(listener != null)
            stop();
        listener = new ListenerForwarder(this, listener1);
        for(DiscoveryProvider provider : providers)
            provider.startDiscovery(listener, handler);
    }

    public void stop()
    {
        if(listener != null)
        {
            for(DiscoveryProvider provider : providers)
                provider.stop();
            listener = null;
        }
        registeredByTag.clear();
        listenersByTag.clear();
        servicesByAuthority.clear();
    }

    public static abstract class Listener
    {

        public abstract void onStarted();

        public abstract void onStartFailed(int i);

        public abstract void onServiceFound(DeviceItem item);

        public abstract void onServiceUpdated(DeviceItem item, DeviceItem item1);

        public abstract void onStopped();

        public abstract void onServiceLost(DeviceItem item);
    }
}
