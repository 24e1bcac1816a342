/*
 * Makes the app under Robolectric see a connected Wi-Fi network and then find a given StandInTv by
 * DNS-SD. wifiUp edits the shadow ConnectivityManager. announce drives the listeners the app has
 * already registered with the shadow NsdManager: it reports discovery, waits for the app's resolve
 * request, resolves the service to loopback and the TV's port, then idles the main looper.
 * announce needs the app's discovery for SERVICE_TYPE to be running.
 */
package standin.androidtv;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.os.Looper;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowNsdManager;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

/**
 * What the network does for the Android-TV-style remote under Robolectric: Wi-Fi is up, and DNS-SD
 * answers the remote's search for "_androidtvremote._tcp." with the stand-in TV, resolved to
 * 127.0.0.1 and the stand-in's port.
 */
public final class StandInTvDiscovery {

    public static final String SERVICE_TYPE = "_androidtvremote._tcp.";

    private StandInTvDiscovery() {
    }

    public static void wifiUp(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The true argument marks the network available, so getNetworkInfo(TYPE_WIFI) reports a
        // connected Wi-Fi network.
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /**
     * Hands the TV to the running discovery (the device list must be showing) and idles the main
     * looper until the app has it.
     */
    public static void announce(Context context, StandInTv tv, String name) throws InterruptedException,
            UnknownHostException {
        ShadowNsdManager nsd = Shadow.extract(context.getSystemService(Context.NSD_SERVICE));
        // Takes the first discovery listener registered for this type, which is there once the app
        // has started discovery.
        NsdManager.DiscoveryListener discovery = nsd.getDiscoveryListeners(SERVICE_TYPE).get(0);
        NsdServiceInfo info = new NsdServiceInfo();
        info.setServiceName(name);
        info.setServiceType(SERVICE_TYPE);
        discovery.onDiscoveryStarted(SERVICE_TYPE);
        discovery.onServiceFound(info);
        // the app resolves on its own thread
        List<NsdManager.ResolveListener> resolve = nsd.getResolveListeners(info);
        // Polls up to 500 times at 10 ms, about 5 seconds in all; if the app never asks to
        // resolve, the get(0) below fails on a null or empty list.
        for (int i = 0; i < 500 && (resolve == null || resolve.isEmpty()); i++) {
            Thread.sleep(10);
            resolve = nsd.getResolveListeners(info);
        }
        info.setHost(InetAddress.getByName("127.0.0.1"));
        info.setPort(tv.getPort());
        resolve.get(0).onServiceResolved(info);
        // Runs what the app posted to the main thread from onServiceResolved.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
