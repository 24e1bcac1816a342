/*
 * Links the activity to the client listener service. On connect it stores the service, attaches
 * the activity's listener, marks the activity bound and hands the service over as the input
 * connection; on disconnect it undoes each of these steps. Both paths set a state code (6 when
 * bound, 7 when unbound) and end with refreshConnectionState so the display matches.
 */
package renlevia.android.smarttv.wifi.remote.tvremote.activities;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import renlevia.android.smarttv.wifi.remote.tvremote.androidauth.ClientListenerService;
import renlevia.android.smarttv.wifi.remote.tvremote.androidauth.TextInputConnection;

class ClientServiceConnection implements ServiceConnection {
    final RemoteActivity_Android activity;

    ClientServiceConnection(RemoteActivity_Android activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        this.activity.clientService = ((ClientListenerService.LocalBinder)binder).getService();
        this.activity.clientService.setClientListener(this.activity.clientListener);
        this.activity.bound = true;
        this.activity.stateCode = 6;
        this.activity.setInputConnection(this.activity.clientService);
        this.activity.refreshConnectionState();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        this.activity.clientService = null;
        this.activity.bound = false;
        this.activity.stateCode = 7;
        // The cast selects the setInputConnection overload that takes a TextInputConnection for
        // the null argument.
        this.activity.setInputConnection((TextInputConnection)null);
        this.activity.refreshConnectionState();
    }
}
