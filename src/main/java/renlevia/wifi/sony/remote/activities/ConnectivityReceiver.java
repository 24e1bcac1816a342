/*
 * Forwards every broadcast it receives to the activity's updateConnectionState, ignoring the
 * intent and its extras.
 */
package renlevia.wifi.sony.remote.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Registered by the activity for CONNECTIVITY_CHANGE while it is resumed; each network change makes
 * the activity read its connection state again.
 */
class ConnectivityReceiver extends BroadcastReceiver {
    final RemoteActivity_Sony activity;

    ConnectivityReceiver(RemoteActivity_Sony activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // There is no filtering here, so several network changes in a row cause one full recheck
        // each.
        activity.updateConnectionState();
    }
}
