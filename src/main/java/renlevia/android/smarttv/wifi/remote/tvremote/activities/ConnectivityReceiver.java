/*
 * Passes every broadcast it receives to RemoteActivity_Android.refreshConnectionState, without
 * looking at the intent.
 */
package renlevia.android.smarttv.wifi.remote.tvremote.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * On a network change the remote screen looks at the connection state again.
 */
class ConnectivityReceiver extends BroadcastReceiver {
    final RemoteActivity_Android activity;

    ConnectivityReceiver(RemoteActivity_Android activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        this.activity.refreshConnectionState();
    }
}
