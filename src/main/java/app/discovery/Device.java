/*
 * Describes a TV found on the network by a display name and a URI, leaving both to subclasses.
 * fromUri turns a stored URI back into a DiscoveredService.
 */
package app.discovery;

import android.net.Uri;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * A TV found on the network, known by its name and its tcp://host:port/type#name address.
 */
public abstract class Device {

    public abstract CharSequence getName();

    public abstract Uri getUri();

    /**
     * Hands this device a service announced under its key; a plain device has no use for it.
     */
    public void lost(Device service) {
    }

    /**
     * Rebuilds a device from the address {@link #getUri()} gave, or null when the host is not an
     * address.
     */
    public static Device fromUri(Uri uri) {
        try {
            String path = uri.getPath();
            // The leading slash is stripped, so a path of "/type" becomes "type". A host that
            // cannot be resolved lands in the catch below, and the caller gets null instead of an
            // exception.
            return new DiscoveredService(InetAddress.getByName(uri.getHost()), uri.getPort(),
                    path != null && path.startsWith("/") ? path.substring(1) : path, uri.getFragment());
        } catch (UnknownHostException e) {
            return null;
        }
    }
}
