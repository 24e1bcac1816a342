/*
 * Receives connection events from the client listener service and mirrors them into the activity.
 * It sets the activity's sessionActive flag, asks the activity to refresh its connection display,
 * and forwards input, completion and status events. Several callbacks check the activity's resumed
 * flag, so UI work such as showing pairing or the reconnect prompt happens only while the activity
 * is in the foreground. A lost connection clears activity state and selects the stored device
 * again. A plain disconnect instead schedules a reconnect prompt on the UI thread.
 */
package renlevia.android.smarttv.wifi.remote.tvremote.activities;

import android.os.Bundle;
import android.view.inputmethod.CompletionInfo;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.ExtractedText;

import app.remote.connect.RemoteConnection;
import app.remote.connect.RemoteConnection.ConnectException;
import app.remote.connection.ConnectionInfo;
import renlevia.android.smarttv.wifi.remote.tvremote.androidauth.ClientListenerService;
import renlevia.android.smarttv.wifi.remote.tvremote.androidauth.ResponseMessage;

import java.util.Map;

class ClientListenerCallback extends ClientListenerService.ClientListener {
    final RemoteActivity_Android activity;
    /**
     * Set back to false whenever input is shown or hidden, and set to true on the next status
     * change.
     */
    private boolean connectionDone = false;

    ClientListenerCallback(RemoteActivity_Android activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceStopped() {
        // A stopped service goes through the same path as an unbound one, so clientService is
        // cleared and the display is refreshed.
        this.activity.clientServiceConnection.onServiceDisconnected(null);
    }

    @Override
    public void onConnected(RemoteConnection connection) {
        // Set before the resumed check, so a connection made while the activity is paused is still
        // recorded.
        this.activity.sessionActive = true;
        if (this.activity.resumed) {
            this.activity.onConnected();
        }

        this.onSessionReady(connection);
    }

    @Override
    public void onCodeReceived(RemoteConnection connection, int code) {
    }

    @Override
    public void onExtrasReceived(RemoteConnection connection, int code, Bundle extras) {
    }

    @Override
    public void onInputStarted(RemoteConnection connection, EditorInfo editorInfo, boolean restarting, ExtractedText extractedText) {
        // Both fields are stored before updateInputState runs, so it reads the new editor state.
        this.activity.extractedText = extractedText;
        this.activity.editorInfo = editorInfo;
        this.activity.updateInputState();
    }

    @Override
    public void onResponse(RemoteConnection connection, ResponseMessage response) {
        if (response.isSuccessful() && this.activity.clientService != null) {
        }

    }

    @Override
    public void onError(RemoteConnection connection, Exception exception) {
        boolean connectFailed = exception instanceof ConnectException;
    }

    @Override
    public void onResourceReceived(RemoteConnection connection, String name, Map<String, String> headers, byte[] data) {
    }

    @Override
    public void onModeChanged(RemoteConnection connection, boolean enabled) {
    }

    @Override
    public void onCompletionsReceived(RemoteConnection connection, CompletionInfo[] completions) {
        this.activity.setCompletions(completions);
    }

    @Override
    public void onConnecting(RemoteConnection connection) {
        this.activity.refreshConnectionState();
    }

    @Override
    public void onConnectionLost(RemoteConnection connection, int reason) {
        // After the session flag and state are cleared, the device saved in ConnectionInfo is
        // handed back to onDeviceSelected.
        this.activity.sessionActive = false;
        this.activity.clearState();
        this.activity.onDeviceSelected(ConnectionInfo.getDevice(this.activity));
    }

    @Override
    public void onConfigured(RemoteConnection connection) {
        this.activity.refreshConnectionState();
    }

    @Override
    public void onStatusChanged(RemoteConnection connection, int status) {
        // The status value is passed to setSoundLevel unchanged.
        this.activity.setSoundLevel(status);
        if (!this.connectionDone) {
            this.connectionDone = true;
        }

    }

    @Override
    public void onConnectFailed(RemoteConnection connection) {
        this.activity.sessionActive = false;
        this.activity.refreshConnectionState();
    }

    @Override
    public void onDisconnected(RemoteConnection connection) {
        this.activity.sessionActive = false;
        // The reconnect prompt is posted to the UI thread, and only when a device is stored and
        // the activity is in the foreground.
        if (ConnectionInfo.getDevice(this.activity) != null && this.activity.resumed) {
            this.activity.runOnUiThread(new CallbackRunnable(this));
        }

        if (this.activity.resumed) {
            this.activity.refreshConnectionState();
        }

    }

    @Override
    public void onReconnectRequired(RemoteConnection connection) {
        this.activity.reconnect();
    }

    @Override
    public void onPairingRequired(RemoteConnection connection) {
        // In the foreground the pairing screen is shown; otherwise the service is told to
        // disconnect instead.
        if (this.activity.resumed) {
            this.activity.showPairing();
        } else if (this.activity.clientService != null) {
            this.activity.clientService.disconnect();
        }

    }

    @Override
    public void onShowInput(RemoteConnection connection) {
        this.connectionDone = false;
        this.activity.showInput();
    }

    @Override
    public void onHideInput(RemoteConnection connection) {
        this.connectionDone = false;
        this.activity.hideInput();
    }

    private void onSessionReady(RemoteConnection connection) {
    }
}
