/*
 * Click handler that connects or disconnects the remote according to the activity's current
 * connection state.
 */
package renlevia.wifi.sony.remote.activities;

import android.view.View;

class ToggleClickListener implements View.OnClickListener {

    final RemoteActivity_Sony activity;

    ToggleClickListener(RemoteActivity_Sony activity) {this.activity = activity;}

    public void onClick(View v) {
        // State 1 disconnects. Any other state connects, then hides the keyboard.
        int status = activity.getConnectionState();
        if (status == 1) {
            activity.disconnectClient();
        } else {
            // The keyboard is hidden only on this path, not after disconnecting.
            activity.startClientService();
            activity.hideIme();
        }
    }
}
