/*
 * Connects the binding of ClientListenerService to RemoteActivity_Sony. On connect it stores the
 * service, registers the activity's client listener, marks it bound, sets connection state 6,
 * installs the service as the connection handler, and refreshes state and UI. On disconnect it
 * reverses this with state 7 and a null handler.
 */
package renlevia.wifi.sony.remote.activities;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import renlevia.android.smarttv.wifi.remote.tvremote.androidauth.ClientListenerService;
import renlevia.android.smarttv.wifi.remote.tvremote.androidauth.TextInputConnection;

class ClientServiceConnection implements ServiceConnection {
    final RemoteActivity_Sony activity;

    ClientServiceConnection(RemoteActivity_Sony myTv) {
        this.activity = myTv;
    }

    @Override // android.content.ServiceConnection
    public void onServiceConnected(ComponentName className, IBinder service) {
        // The cast holds only for the LocalBinder that ClientListenerService returns to clients in
        // the same process.
        this.activity.clientService = ((ClientListenerService.LocalBinder) service).getService();
        // The listener is registered before the state updates, so callbacks reach the activity
        // from the start.
        this.activity.clientService.setClientListener(this.activity.clientListener);
        this.activity.serviceBound = true;
        this.activity.connectionState = 6;
        this.activity.setConnectionHandler(this.activity.clientService);
        this.activity.updateConnectionState();
        this.activity.postUiUpdate();
    }

    @Override // android.content.ServiceConnection
    public void onServiceDisconnected(ComponentName arg0) {
        this.activity.clientService = null;
        this.activity.serviceBound = false;
        this.activity.connectionState = 7;
        // The typed null matches the TextInputConnection parameter of setConnectionHandler.
        this.activity.setConnectionHandler((TextInputConnection) null);
        this.activity.updateConnectionState();
    }
}
