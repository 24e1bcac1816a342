/*
 * Runnable that, when run, asks the activity held by the given listener callback to prompt the
 * user to reconnect.
 */
package renlevia.android.smarttv.wifi.remote.tvremote.activities;

class CallbackRunnable implements Runnable {
    final ClientListenerCallback callback;

    CallbackRunnable(ClientListenerCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        this.callback.activity.promptReconnect();
    }
}
