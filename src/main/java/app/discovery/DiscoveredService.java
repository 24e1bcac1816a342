/*
 * Holds a resolved network service's address, port, type, name and key/value attributes, and
 * exposes it as a Device with a tcp URI whose authority is host and port, whose path is the type
 * and whose fragment is the name. Equality compares those fields but skips any field that is null
 * on either side, while the hash uses only address and port.
 */
package app.discovery;

import android.net.Uri;

import java.net.InetAddress;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A bridge service taken from remotely discovered devices.
 */
public final class DiscoveredService extends Device {

    public static final String ATTRIBUTE_BLUETOOTH = "bt";

    private final Map<String, String> attributes;

    private final String serviceType;

    public final InetAddress address;

    private final int port;

    private final String serviceName;

    DiscoveredService(InetAddress address, int port, String serviceType, String serviceName) {
        this(address, port, serviceType, serviceName, null);
    }

    DiscoveredService(InetAddress address, int port, String serviceType, String serviceName, List<String> attributes) {
        this.address = address;
        // Port 6465 is stored as 6466, and every other port is kept as given, so getUri and
        // equality both see the replaced value.
        if(6465 != port){
            this.port=port;
        }else {
            this.port=6466;
        }
        this.serviceType = serviceType;
        this.serviceName = serviceName;
        this.attributes = new HashMap<>();

        if (null != attributes) {
            for (String attribute : attributes) {
                // Each entry is split at its first '=', so "bt=ab=c" gives key "bt" and value
                // "ab=c"; entries without '=' are skipped, and a later duplicate key overwrites an
                // earlier one.
                int pos = attribute.indexOf('=');

                if (0 <= pos) {
                    this.attributes.put(attribute.substring(0, pos), attribute.substring(pos + 1));
                }
            }
        }
    }

    String getAttribute(String key) {
        return attributes.get(key);
    }

    @Override
    public CharSequence getName() {
        return serviceName;
    }

    @Override
    public Uri getUri() {
        return new Uri.Builder()
                .scheme("tcp")
                .encodedAuthority(address.getHostAddress() + ':' + port)
                .encodedPath(serviceType)
                .fragment(serviceName).build();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof DiscoveredService)) {
            return false;
        }

        DiscoveredService that = (DiscoveredService) obj;

        // A null field on either side matches anything, so two services compare equal when the
        // remaining non-null fields and the port agree.
        if (null != address && null != that.address && !address.equals(that.address)) {
            return false;
        } else if (null != serviceType && null != that.serviceType && !serviceType.equals(that.serviceType)) {
            return false;
        } else if (null != serviceName && null != that.serviceName && !serviceName.equals(that.serviceName)) {
            return false;
        } else {
            return port == that.port;
        }
    }

    @Override
    public int hashCode() {
        int code = null != address ? address.hashCode() : 0;
        return code ^ port;
    }
}
