/*
 * Handler that turns messages into activation changes on the activity's bound client service: what
 * 1 sets it active, what 2 inactive. Both are ignored unless a service is bound and the device is
 * connected; other codes are dropped.
 */
package renlevia.wifi.sony.remote.activities;

import android.os.Handler;
import android.os.Message;

class ConnectionHandler extends Handler {

    final RemoteActivity_Sony activity;

    ConnectionHandler(RemoteActivity_Sony activity) {this.activity = activity;}

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                if (activity.clientService != null && activity.deviceConnected) {
                    activity.clientService.setActive(true);
                }
                break;
            case 2:
                if (activity.clientService != null && activity.deviceConnected) {
                    activity.clientService.setActive(false);
                }
                break;
        }
    }
}
