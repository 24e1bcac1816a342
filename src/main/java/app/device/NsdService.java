/*
 * Value object for one resolved network service: its address, port, service type stored as the
 * path, name, and optional key=value attributes. getUri builds a tcp URI from these fields.
 * DiscoveryManager2 matches services by that URI's authority, which is the host address plus the
 * port. equals compares the same fields, and a null field on either side counts as a match.
 */
package app.device;

import android.net.Uri;

import java.net.InetAddress;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class NsdService extends DeviceItem
{
    private final Map<String, String> attributes;

    public InetAddress host;
    private final String name;
    private final String path;

    private final int port;

    NsdService(InetAddress inetaddress, int i, String s, String s1)
    {
        this(inetaddress, i, s, s1, null);
    }

    NsdService(InetAddress inetaddress, int i, String s, String s1, List<String> list)
    {
        host = inetaddress;
        // A port of 6465 is stored as 6466; every other value is kept as given.
        if(6465 != i)
            port = i;
        else
            port = 6466;
        path = s;
        name = s1;
        attributes = new HashMap<>();
        if(list != null)
        {
            for(String s2 : list)
            {
                // Example: "bt=abc" gives key "bt" and value "abc", and "a=b=c" gives key "a" and
                // value "b=c". An entry with no '=' is skipped, and a later duplicate key replaces
                // an earlier one.
                int j = s2.indexOf('=');
                if(j >= 0)
                    attributes.put(s2.substring(0, j), s2.substring(j + 1));
            }
        }
        
    }

    String getAttribute(String s)
    {
        return attributes.get(s);
    }

    @Override
    public CharSequence getName()
    {
        return name;
    }

    @Override
    public Uri getUri()
    {
        // Needs a non-null host, because getHostAddress is called on it.
        return (new android.net.Uri.Builder()).scheme("tcp").encodedAuthority((new StringBuilder()).append(host.getHostAddress()).append(":").append(port).toString()).encodedPath(path).fragment(name).build();
    }

    @Override
    public boolean equals(Object obj)
    {
        if(obj == this) {
            return true;
        }
        if(!(obj instanceof NsdService)) {
            return false;
        }

        NsdService nsdService = (NsdService) obj;

        // Null host, path or name on either side counts as a match for that field, but the ports
        // must always be equal.
        if(((host==null || nsdService.host==null)||(host.equals(nsdService.host)))&&(path==null||nsdService.path==null||(path.equals(nsdService.path)))&&(name==null||nsdService.name==null||(name.equals(nsdService.name)))&&port == nsdService.port) {
            return true;
        }
        else
            return false;
    }

    @Override
    public int hashCode()
    {
        int i;
        if(host != null)
            i = host.hashCode();
        else
            i = 0;
        // Only host and port feed the hash.
        i ^= port;
        return i;
    }

    
}
