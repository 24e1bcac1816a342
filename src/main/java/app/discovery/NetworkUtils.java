/*
 * Answers whether a Context has a connected Wi-Fi network. Each public check returns false for a
 * null context and otherwise defers down a chain that ends in the ConnectivityManager's Wi-Fi
 * NetworkInfo.
 */
package app.discovery;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {

    /**
     * 判断网络状态
     *
     * @return boolean
     */
    public static boolean isNetworkConnected(Context context) {
        if (null != context)
            return isContextConnected(context);

        return false;
    }

    /**
     * 判断网络是否已连接
     */
    public static boolean isInfoConnected(NetworkInfo info) {
        // A null NetworkInfo counts as not connected.
        return null != info && info.isConnected();
    }

    /**
     * 获取WIFI网络信息
     */
    public static NetworkInfo getWifiNetworkInfo(Context context) {
        if (null != context) {
            ConnectivityManager connectivityManager =
                    (ConnectivityManager) context
                            .getSystemService(Context.CONNECTIVITY_SERVICE);

            // Uses the per-type lookup for Wi-Fi only, so a connection over any other network type
            // still makes isNetworkConnected return false.
            return connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        }

        return null;
    }

    /**
     * 判断网络状态
     */
    public static boolean isContextConnected(Context context) {
        if (null != context)
            return isWifiConnected(context);

        return false;
    }

    /**
     * 判断wifi网络连接
     *
     * @return boolean
     */
    public static boolean isWifiConnected(Context context) {
        if (null != context)
            return isInfoConnected(getWifiNetworkInfo(context));

        return false;
    }
}
