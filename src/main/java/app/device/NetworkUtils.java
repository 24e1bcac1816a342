/*
 * Static helpers that report whether the device has a connected Wi-Fi network.
 * hasNetworkConnection and checkWifiConnected both end in isWifiConnected, which fetches the Wi-Fi
 * NetworkInfo and tests isConnected. A null context gives false at every step, and other network
 * types are never checked.
 */
package app.device;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils
{


    public static boolean hasNetworkConnection(Context context)
    {
        if (context == null)
        {
            return false;
        } else
        {
            return checkWifiConnected(context);
        }
    }

    public static boolean isNetworkConnected(NetworkInfo networkinfo)
    {
        // A missing NetworkInfo counts as not connected.
        return networkinfo != null && networkinfo.isConnected();
    }

    public static NetworkInfo getWifiNetworkInfo(Context context)
    {
        if (context != null)
        {
            // Network type 1 is ConnectivityManager.TYPE_WIFI, and "connectivity" is the
            // connectivity service name.
            return ((ConnectivityManager)context.getSystemService("connectivity")).getNetworkInfo(1);
        } else
        {
            return null;
        }
    }

    public static boolean checkWifiConnected(Context context)
    {
        if (context == null)
        {
            return false;
        } else
        {
            return isWifiConnected(context);
        }
    }

    public static boolean isWifiConnected(Context context)
    {
        boolean flag = false;
        if (context != null)
        {
            boolean isNetworkConnected = isNetworkConnected(getWifiNetworkInfo(context));
            flag = isNetworkConnected;
        }
        return flag;
    }


}
