package renlevia.wifi.sony.remote.activities;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import renlevia.wifi.sony.remote.androidauth.ClientListenerService;
import renlevia.wifi.sony.remote.androidauth.RemoteClient;

/**
 * Mirrors the bound client listener service into the activity's client, bind flag and connection
 * state.
 */
class ClientServiceConnection implements ServiceConnection {
    final RemoteActivity_Sony activity;

    ClientServiceConnection(RemoteActivity_Sony myTv) {
        this.activity = myTv;
    }

    @Override // android.content.ServiceConnection
    public void onServiceConnected(ComponentName className, IBinder service) {
        this.activity.client = ((ClientListenerService.LocalBinder) service).getClient();
        // The listener is attached before isBound is set and any status update runs.
        this.activity.client.setListener(this.activity.clientListener);
        this.activity.isBound = true;
        // connectionState is set before updateConnectionStatus is called: 6 on connect, 7 on
        // disconnect.
        this.activity.connectionState = 6;
        this.activity.setClient(this.activity.client);
        this.activity.updateConnectionStatus();
        this.activity.onClientConnected();
    }

    @Override // android.content.ServiceConnection
    public void onServiceDisconnected(ComponentName arg0) {
        // Disconnect clears the client and status, with no counterpart to onClientConnected.
        this.activity.client = null;
        this.activity.isBound = false;
        this.activity.connectionState = 7;
        this.activity.setClient((RemoteClient) null);
        this.activity.updateConnectionStatus();
    }
}
