/*
 * Background task that builds one RemoteConnector, initializes it if it is not already
 * initialized, and caches it in a static field, so every later run returns that same instance.
 */
package app.remote.connect;

import android.content.Context;
import android.os.AsyncTask;
import app.remote.device.RemoteConnector;

public class RemoteLoadTask extends AsyncTask<Context, Void, RemoteConnector> {

    static RemoteConnector sharedDevice;

    @Override
    protected RemoteConnector doInBackground(Context... contextArray) {
        // Only a call that finds no cached connector reads contextArray[0]; later calls ignore
        // their arguments.
        if (RemoteLoadTask.sharedDevice == null) {
            RemoteLoadTask.sharedDevice = new RemoteConnector(contextArray[0]);
            if (!RemoteLoadTask.sharedDevice.isInitialized()) {
                RemoteLoadTask.sharedDevice.initialize();
            }
        }
        return RemoteLoadTask.sharedDevice;
    }

}
