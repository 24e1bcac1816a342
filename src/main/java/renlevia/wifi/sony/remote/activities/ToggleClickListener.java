package renlevia.wifi.sony.remote.activities;

import android.view.View;

class ToggleClickListener implements View.OnClickListener {

    final RemoteActivity_Sony activity;

    ToggleClickListener(RemoteActivity_Sony activity) {this.activity = activity;}

    public void onClick(View v) {
        // State 1 disconnects. Any other state connects, then clears the reconnecting flag.
        int status = activity.getSessionState();
        if (status == 1) {
            activity.disconnectDevice();
        } else {
            activity.connectDevice();
            activity.setReconnecting(false);
        }
    }
}
