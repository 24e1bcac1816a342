/*
 * Handler that turns messages into active-state changes on the client service. A message with what
 * 1 sets the service active and what 2 sets it inactive; any other code is ignored. Both cases act
 * only while the service is bound and a session is active.
 */
package renlevia.android.smarttv.wifi.remote.tvremote.activities;

import android.os.Handler;
import android.os.Message;

class ServiceMessageHandler extends Handler {
    final RemoteActivity_Android activity;

    ServiceMessageHandler(RemoteActivity_Android activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        switch(message.what) {
            case 1:
                if (this.activity.clientService != null && this.activity.sessionActive) {
                    this.activity.clientService.setActive(true);
                }
                break;
            case 2:
                if (this.activity.clientService != null && this.activity.sessionActive) {
                    this.activity.clientService.setActive(false);
                }
                break;
        }

    }
}
