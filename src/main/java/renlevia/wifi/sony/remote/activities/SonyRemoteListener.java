package renlevia.wifi.sony.remote.activities;

import android.os.Bundle;
import android.view.inputmethod.CompletionInfo;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.ExtractedText;

import app.remote.connect.RemoteConnection;
import app.remote.connection.ConnectionInfo;
import renlevia.android.smarttv.wifi.remote.tvremote.androidauth.ClientListenerService;
import renlevia.android.smarttv.wifi.remote.tvremote.androidauth.ResponseMessage;

import java.util.Map;

/**
 * Relays session callbacks from the client listener service to the remote activity and keeps its
 * deviceConnected flag in step with the session.
 */
class SonyRemoteListener extends ClientListenerService.ClientListener {

    /**
     * Set by the first onStatusChanged and cleared again by onShowInput and onHideInput.
     */
    private boolean handled = false;
    final RemoteActivity_Sony activity;

    SonyRemoteListener(RemoteActivity_Sony activity) {this.activity = activity;}

    private void markSession(RemoteConnection session) {
    }

    @Override
    public void onServiceStopped() {
        activity.serviceConnection.onServiceDisconnected(null);
    }

    @Override
    public void onConnected(RemoteConnection session) {
        // The flag is set even while paused, but setupRemoteInput runs only when the activity is
        // resumed.
        activity.deviceConnected = true;
        if (activity.resumed) {
            activity.setupRemoteInput();
        }
        markSession(session);
    }

    @Override
    public void onCodeReceived(RemoteConnection session, int state) {
    }

    @Override
    public void onExtrasReceived(RemoteConnection session, int state, Bundle info) {
    }

    @Override
    public void onInputStarted(RemoteConnection session, EditorInfo info, boolean touchMode, ExtractedText text) {
        activity.extractedText = text;
        activity.editorInfo = info;
        activity.showIme();
    }

    @Override
    public void onResponse(RemoteConnection session, ResponseMessage settings) {
        if (settings.isSuccessful()) {
            ClientListenerService service = activity.clientService;
        }
    }

    @Override
    public void onError(RemoteConnection session, Exception e) {
        if (e instanceof RemoteConnection.ConnectException) {

        }
    }

    @Override
    public void onResourceReceived(RemoteConnection session, String event, Map<String, String> map, byte[] data) {
    }

    @Override
    public void onModeChanged(RemoteConnection session, boolean selectable) {
    }

    @Override
    public void onCompletionsReceived(RemoteConnection session, CompletionInfo[] completions) {
        activity.setCompletions(completions);
    }

    @Override
    public void onConnecting(RemoteConnection session) {
        activity.updateConnectionState();
    }

    @Override
    public void onConnectionLost(RemoteConnection session, int error) {
        // State is cleared before it is read back, so onConnectionStateChanged receives the post-close
        // state.
        activity.deviceConnected = false;
        activity.clearSession();
        activity.onConnectionStateChanged(activity.getConnectionState());
    }

    @Override
    public void onConfigured(RemoteConnection session) {
        activity.updateConnectionState();
    }

    @Override
    public void onStatusChanged(RemoteConnection session, int code) {
        activity.setSoundLevel(code);
        if (!handled) {
            handled = true;
        }
    }

    @Override
    public void onConnectFailed(RemoteConnection session) {
        activity.deviceConnected = false;
        activity.updateConnectionState();
    }

    @Override
    public void onDisconnected(RemoteConnection session) {
        activity.deviceConnected = false;
        // The delegate runnable is posted only when a device is found and the activity is resumed.
        // updateConnectionState still runs on every resume, found or not.
        if (ConnectionInfo.getDevice(activity) != null) {
            if (activity.resumed) {
                activity.runOnUiThread(new DelegateRunnable(this));
            }
        }
        if (activity.resumed) {
            activity.updateConnectionState();
        }
    }

    @Override
    public void onReconnectRequired(RemoteConnection session) {
        activity.disconnectClient();
    }

    @Override
    public void onPairingRequired(RemoteConnection session) {
        // Off screen, the bound service is made active instead of showing pairing. Nothing happens
        // when no service is bound.
        if (activity.resumed) {
            activity.showPairingFragment();
        } else {
            ClientListenerService service = activity.clientService;
            if (service != null) {
                service.setActive(true);
            }
        }
    }

    @Override
    public void onShowInput(RemoteConnection session) {
        // Clearing the flag lets the next onStatusChanged count as the first one again.
        handled = false;
        activity.showIme();
    }

    @Override
    public void onHideInput(RemoteConnection session) {
        handled = false;
        activity.hideIme();
    }
}
