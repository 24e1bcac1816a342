package renlevia.wifi.sony.remote.activities;

import android.os.Bundle;
import android.view.inputmethod.CompletionInfo;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.ExtractedText;

import app.obtara.locator.DeviceLocator;
import app.obtara.net.RemoteSession;
import renlevia.wifi.sony.remote.androidauth.ClientListenerService;
import renlevia.wifi.sony.remote.androidauth.DeviceSettings;

import java.util.Map;

/**
 * Relays session callbacks from the client listener service to the remote activity and keeps its
 * sessionActive flag in step with the session.
 */
class SonyRemoteListener extends ClientListenerService.ClientListener {

    /**
     * Set by the first onCodeReceived and cleared again by onSessionRetry and onSessionAborted.
     */
    private boolean handled = false;
    final RemoteActivity_Sony activity;

    SonyRemoteListener(RemoteActivity_Sony activity) {this.activity = activity;}

    private void markSession(RemoteSession session) {
    }

    @Override
    public void onServiceDisconnected() {
        activity.serviceListener.onServiceDisconnected(null);
    }

    @Override
    public void onSessionOpened(RemoteSession session) {
        // The flag is set even while paused, but onSessionReady runs only when the activity is
        // resumed.
        activity.sessionActive = true;
        if (activity.resumed) {
            activity.onSessionReady();
        }
        markSession(session);
    }

    @Override
    public void onSessionProgress(RemoteSession session, int state) {
    }

    @Override
    public void onSessionEvent(RemoteSession session, int state, Bundle info) {
    }

    @Override
    public void onEditorStarted(RemoteSession session, EditorInfo info, boolean touchMode, ExtractedText text) {
        activity.extractedText = text;
        activity.editorInfo = info;
        activity.refreshInput();
    }

    @Override
    public void onDeviceSettings(RemoteSession session, DeviceSettings settings) {
        if (settings.isActive()) {
            ClientListenerService service = activity.clientService;
        }
    }

    @Override
    public void onSessionError(RemoteSession session, Exception e) {
        if (e instanceof RemoteSession.SessionException) {

        }
    }

    @Override
    public void onMessage(RemoteSession session, String event, Map<String, String> map, byte[] data) {
    }

    @Override
    public void onStateChanged(RemoteSession session, boolean selectable) {
    }

    @Override
    public void onCompletions(RemoteSession session, CompletionInfo[] completions) {
        activity.applyCompletions(completions);
    }

    @Override
    public void onSessionStopped(RemoteSession session) {
        activity.updateView();
    }

    @Override
    public void onSessionClosed(RemoteSession session, int error) {
        // State is cleared before it is read back, so applySessionState receives the post-close
        // state.
        activity.sessionActive = false;
        activity.clearSessionState();
        activity.applySessionState(activity.getSessionState());
    }

    @Override
    public void onSessionPaused(RemoteSession session) {
        activity.updateView();
    }

    @Override
    public void onCodeReceived(RemoteSession session, int code) {
        activity.showProgress(code);
        if (!handled) {
            handled = true;
        }
    }

    @Override
    public void onSessionLost(RemoteSession session) {
        activity.sessionActive = false;
        activity.updateView();
    }

    @Override
    public void onSessionFailed(RemoteSession session) {
        activity.sessionActive = false;
        // The delegate runnable is posted only when a device is found and the activity is resumed.
        // updateView still runs on every resume, found or not.
        if (DeviceLocator.find(activity) != null) {
            if (activity.resumed) {
                activity.runOnUiThread(new DelegateRunnable(this));
            }
        }
        if (activity.resumed) {
            activity.updateView();
        }
    }

    @Override
    public void onSessionEnded(RemoteSession session) {
        activity.disconnectSession();
    }

    @Override
    public void onSessionStarted(RemoteSession session) {
        // Off screen, the bound service is resumed instead of calling onConnected. Nothing happens
        // when no service is bound.
        if (activity.resumed) {
            activity.onConnected();
        } else {
            ClientListenerService service = activity.clientService;
            if (service != null) {
                service.resume();
            }
        }
    }

    @Override
    public void onSessionRetry(RemoteSession session) {
        // Clearing the flag lets the next onCodeReceived count as the first one again.
        handled = false;
        activity.onRetry();
    }

    @Override
    public void onSessionAborted(RemoteSession session) {
        handled = false;
        activity.resetSession();
    }
}
