/*
 * Stores the TV that the remote connects to in a private SharedPreferences file, saving it as the
 * device's URI string and rebuilding it with Device.fromUri. keepServiceRunning is a process-wide
 * switch that other code reads.
 */
package app.remote.connection;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import app.discovery.Device;

/**
 * The TV the remote connects to, kept in preferences across starts.
 */
public class ConnectionInfo {

    private static final String PREFS = "remote_connection";
    private static final String KEY_DEVICE = "device";

    /**
     * The client service stays when the remote screen pauses, so the TV hears "inactive" rather
     * than a dropped connection.
     */
    public static boolean keepServiceRunning = true;

    public static Device getDevice(Context context) {
        String uri = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_DEVICE, null);
        // This returns null when nothing is stored, and also when the stored host no longer
        // resolves, because fromUri returns null in that case.
        return uri == null ? null : Device.fromUri(Uri.parse(uri));
    }

    /**
     * @param device the TV, or null to forget it
     */
    public static void setDevice(Context context, Device device) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit();
        if (device == null) {
            editor.remove(KEY_DEVICE);
        } else {
            // The string written here is the same form that getDevice parses back.
            editor.putString(KEY_DEVICE, device.getUri().toString());
        }
        // apply() writes to disk in the background. A getDevice call in the same process still
        // sees the new value at once.
        editor.apply();
    }
}
